#!/usr/bin/env bash
# Compiles only the given source folders or files (Kotlin with K2 and the build's plugins, then their Java) against the
# classes of the last full build in target/classes, so that one part can be checked in seconds while others change.
# Usage: build/check.sh src/main/java/com/qp/domain [more paths]   (run `mvn -B -o compile` once first)
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(mktemp -d /tmp/check.XXXXXX)
trap 'rm -rf "$out"' EXIT
if [ ! -s target/kc-cp.txt ] || [ pom.xml -nt target/kc-cp.txt ]; then
  python3 -c 'import os
print(":".join(os.path.expanduser("~/.m2/repository/%s/%s/%s/%s-%s.jar" % (g.replace(".", "/"), a, v, a, v))
      for t, sc, c in (l.split() for l in open("build/deps.txt") if l.strip() and l[0] != "#")
      if t == "jar" and sc != "test" for g, a, v in [c.split(":")[:3]]))' > target/project-cp.txt
  mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=target/kc-cp.txt -f build/kotlinc-pom.xml >/dev/null
fi
kc=$(tr ':' '\n' < target/kc-cp.txt | grep -v -e serialization -e parcelize | paste -sd:)
plugins=$(tr ':' '\n' < target/kc-cp.txt | grep -e serialization -e parcelize | sed 's/^/-Xplugin=/' | paste -sd' ')
cp="$(cat target/project-cp.txt):target/classes"
# shellcheck disable=SC2086
java -Xmx6g -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -opt-in=org.koin.core.annotation.KoinInternalApi -Xfriend-paths=target/classes -module-name qp-sdk $plugins -cp "$cp" -d "$out/k" "$@"
find "$@" -name '*.java' > "$out/java.txt"
if [ -s "$out/java.txt" ]; then
  lombok=$(tr ':' '\n' < target/project-cp.txt | grep lombok || true)
  javac -nowarn -Xmaxerrs 1000 -processorpath "$lombok" -d "$out/j" -cp "$out/k:$cp" @"$out/java.txt"
fi
echo "check: compiled $*"
