#!/usr/bin/env python3
"""Turns build/seeds.txt into the flat dependency list the build uses (build/deps.txt and the marked blocks of pom.xml).

Maven alone can't resolve this closure: AARs never reach a class path, Google's POMs name AARs as jars, Gradle's exact
ranges clash, and Maven takes the nearest version where Gradle takes the highest. So this script writes a seed pom,
reads `dependency:tree -Dverbose` (POMs only), pins every artifact to the highest version asked for (a `pin` line of the
seeds wins), repeats until nothing changes, and writes each artifact once with a fixed version: jars as dependencies with
nothing transitive, AARs as items of dependency:copy. Run it by hand when the seeds change:
    python3 build/resolve.py          # resolve and write
    python3 build/resolve.py --check  # the build: fail when deps.txt does not match the seeds
"""
import os, re, subprocess, sys, xml.sax.saxutils as sx

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
REPO = os.path.expanduser("~/.m2/repository")
SCOPES = {"compile": 0, "provided": 1, "runtime": 2, "test": 3}


def vkey(v):
    out = []
    for t in re.split(r"[.\-]", v):
        if t.isdigit():
            out.append((2, int(t), ""))
        else:
            q = t.lower()
            rank = 0 if re.match(r"(alpha|a|beta|b|milestone|m|rc|cr|snapshot)\d*$", q) else 1
            out.append((rank, 0, q))
    return out


def read_seeds():
    direct, pins, excludes = [], {}, set()
    for line in open(os.path.join(HERE, "seeds.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        kind, coord = line.split()
        parts = coord.split(":")
        if kind == "pin":
            pins[":".join(parts[:2])] = parts[2]
        elif kind == "exclude":
            excludes.add(coord)
        else:
            direct.append((kind, parts[0], parts[1], parts[2], parts[3] if len(parts) > 3 else ""))
    return direct, pins, excludes


def dep_xml(g, a, v, scope=None, typ=None, classifier=None, excl=None):
    s = f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{sx.escape(v)}</version>"
    if typ:
        s += f"<type>{typ}</type>"
    if classifier:
        s += f"<classifier>{classifier}</classifier>"
    if scope:
        s += f"<scope>{scope}</scope>"
    if excl:
        s += "<exclusions>" + "".join(
            f"<exclusion><groupId>{e.split(':')[0]}</groupId><artifactId>{e.split(':')[1]}</artifactId></exclusion>"
            for e in excl) + "</exclusions>"
    return s + "</dependency>"


def tree(direct, managed, excludes):
    work = os.path.join(ROOT, "target", "resolve")
    os.makedirs(work, exist_ok=True)
    mg = []
    for ga, v in sorted(managed.items()):
        g, a = ga.split(":")
        mg.append(dep_xml(g, a, v))
        mg.append(dep_xml(g, a, v, typ="aar"))
    ds = [dep_xml(g, a, managed.get(f"{g}:{a}", v), "test" if k.startswith("test") else ("provided" if k == "provided" else None),
                  "pom", None, sorted(excludes)) for k, g, a, v, c in direct]
    pom = f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>resolve</groupId><artifactId>seed</artifactId><version>1</version><packaging>pom</packaging>
<dependencyManagement><dependencies>{''.join(mg)}</dependencies></dependencyManagement>
<dependencies>{''.join(ds)}</dependencies></project>"""
    open(os.path.join(work, "pom.xml"), "w").write(pom)
    out = os.path.join(work, "tree.txt")
    r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(work, "pom.xml"),
                        "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree", "-Dverbose", f"-DoutputFile={out}"],
                       capture_output=True, text=True)
    if r.returncode:
        sys.exit(r.stdout[-4000:] + r.stderr[-4000:])
    return open(out).read()


NODE = re.compile(r"([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle|maven-plugin)(?::([\w.\-]+))?:([^:\s()]+):(\w+)")


def resolve():
    direct, pins, excludes = read_seeds()
    managed = dict(pins)
    for _ in range(12):
        text = tree(direct, managed, excludes)
        asked, scope = {}, {}
        for line in text.splitlines():
            m = NODE.search(line)
            if not m:
                continue
            ga = f"{m[1]}:{m[2]}"
            if ga in excludes:
                continue
            vs = [m[5]] + re.findall(r"(?:managed from|conflict with|duplicate with) ([^;)\s]+)", line)
            asked.setdefault(ga, set()).update(v for v in vs if not v.startswith(("[", "(")))
            sc = m[6]
            if ga not in scope or SCOPES.get(sc, 9) < SCOPES.get(scope[ga], 9):
                scope[ga] = sc
        chosen = {ga: pins.get(ga) or max(vs, key=vkey) for ga, vs in asked.items()}
        if all(managed.get(ga) == v for ga, v in chosen.items()):
            break
        managed.update(chosen)
    else:
        sys.exit("resolve: no fixed point after 12 rounds")
    classifiers = {f"{g}:{a}": c for k, g, a, v, c in direct if c}
    rows = []
    for ga in sorted(chosen):
        g, a = ga.split(":")
        v = chosen[ga]
        pom = os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")
        pk = re.search(r"<packaging>\s*([\w\-]+)\s*</packaging>", open(pom).read()) if os.path.exists(pom) else None
        typ = pk[1] if pk else "jar"
        if ga in classifiers:
            typ = "aar"
        if typ == "pom":
            continue
        typ = "aar" if typ == "aar" else "jar"
        sc = scope[ga]
        rows.append(f"{typ} {sc} {ga}:{v}" + (f":{classifiers[ga]}" if ga in classifiers else ""))
    open(os.path.join(HERE, "deps.txt"), "w").write(
        "# Written by build/resolve.py from build/seeds.txt: every artifact once, at one version. Do not edit by hand.\n"
        + "\n".join(rows) + "\n")
    write_pom(rows)


def write_pom(rows):
    jars, aars = [], []
    for row in rows:
        typ, sc, coord = row.split()
        p = coord.split(":")
        if typ == "jar":
            jars.append("    " + dep_xml(p[0], p[1], p[2], None if sc in ("compile", "runtime") else sc, None, None, ["*:*"]))
        else:
            c = f"<classifier>{p[3]}</classifier>" if len(p) > 3 else ""
            out = "test-aar" if sc == "test" else "aar"
            aars.append(f"                <artifactItem><groupId>{p[0]}</groupId><artifactId>{p[1]}</artifactId>"
                        f"<version>{p[2]}</version><type>aar</type>{c}<outputDirectory>${{project.build.directory}}/{out}</outputDirectory></artifactItem>")
    path = os.path.join(ROOT, "pom.xml")
    text = open(path).read()
    for name, items in (("jars", jars), ("aars", aars)):
        text = re.sub(rf"(<!-- {name}:begin -->\n).*?(\s*<!-- {name}:end -->)", lambda m: m[1] + "\n".join(items) + "\n" + m[2].lstrip("\n"), text, flags=re.S)
    open(path, "w").write(text)


def check():
    direct, pins, _ = read_seeds()
    have = {}
    for line in open(os.path.join(HERE, "deps.txt")):
        if line.strip() and not line.startswith("#"):
            p = line.split()[2].split(":")
            have[f"{p[0]}:{p[1]}"] = p[2]
    bad = [f"{g}:{a}:{v}" for k, g, a, v, c in direct if f"{g}:{a}" not in have]
    bad += [f"pin {ga}:{v} (have {have[ga]})" for ga, v in pins.items() if ga in have and have[ga] != v]
    if bad:
        sys.exit("build/deps.txt does not match build/seeds.txt; run python3 build/resolve.py:\n  " + "\n  ".join(bad))


if __name__ == "__main__":
    if "--check" in sys.argv:
        check()
    elif "--pom" in sys.argv:
        write_pom([l.strip() for l in open(os.path.join(HERE, "deps.txt")) if l.strip() and not l.startswith("#")])
    else:
        resolve()
