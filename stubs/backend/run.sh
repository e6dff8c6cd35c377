#!/usr/bin/env bash
# Runs the SDK backend stand-in (stubs/backend) alone, outside the tests:
#   stubs/backend/run.sh [port=8080] [apiKey=demo-api-key] [apiSecret=demo-api-secret]
# It prints the values for the Koin properties qp_base_url and qp_socket_url. Needs the jars of build/deps.txt in
# ~/.m2 (any `mvn -B -o compile` or build/resolve.py run has fetched them).
set -euo pipefail
cd "$(dirname "$0")/../.."
cp=$(python3 -c 'import os
print(":".join(os.path.expanduser("~/.m2/repository/%s/%s/%s/%s-%s.jar" % (g.replace(".", "/"), a, v, a, v))
      for t, sc, c in (l.split() for l in open("build/deps.txt") if l.strip() and l[0] != "#")
      if t == "jar" for g, a, v in [c.split(":")[:3]]))')
out=target/backend-classes
mkdir -p "$out"
javac -nowarn -d "$out" -cp "$cp" stubs/backend/java/stubs/backend/*.java
exec java -cp "$out:$cp" stubs.backend.BackendServer "$@"
