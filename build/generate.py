#!/usr/bin/env python3
"""The build's generate-sources step (pom.xml runs it with the build directory as its argument).

1. included-src/: a tree of links to src/main/java and stubs/java less the paths of build/left-out.txt (what does not
   compile yet).
2. Each AAR of target/aar (target/test-aar): classes.jar and libs/*.jar unpacked into classes/ (test-classes/),
   META-INF/services merged.
3. aapt2 (Debian's 2.19) compiles every AAR's res/ and src/main/res, then links them against the API 34 platform table
   from android-all into resources.ap_ and R.txt.
4. R classes: a full R with final ids for the app package and every app package the code imports R from; for each AAR
   package, only the symbols of its own R.txt.
5. test-config/com/android/tools/test_config.properties: how Robolectric finds the app's binary resources.
"""
import concurrent.futures as cf, glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
APP = "com.qp"
# Debian's platform table (API 29): aapt2 2.19 crashes on drawable references through android-all's API 34 table.
NEWER = re.compile(r"android:lStar|@android:color/system_|android:attr/lStar")
PLATFORM = "/usr/share/android-framework-res/framework-res.apk"
# Every package whose R the code uses: the app package, each package that imports or uses R unqualified.
R_PACKAGES = ["com.qp", "com.qp.presentation", "com.qp.presentation.creator", "com.qp.presentation.discover",
              "com.qp.presentation.hashtag", "com.qp.feed", "com.qp.profile", "com.qp.signup", "com.qp.challenges",
              "com.qp.leaderboard", "com.qp.notification", "com.qp.home", "com.qp.base.presentation", "com.qp.sound",
              "com.qp.validation", "com.qp.videoeditor", "com.qp.config", "com.qp.ui", "com.qp.core", "com.qp.domain",
              "com.qp.creator", "com.qp.discover", "com.qp.hashtag", "com.ixletor.vstb7.player", "com.ixletor"]


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.exit(f"generate: {' '.join(cmd[:3])} … failed:\n{r.stdout[-6000:]}{r.stderr[-6000:]}")
    return r.stdout


def included_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    out = os.path.join(T, "included-src")
    left = set()
    lo = os.path.join(ROOT, "build", "left-out.txt")
    if os.path.exists(lo):
        for line in open(lo):
            line = line.split("#")[0].strip().rstrip("/")
            if line:
                left.add(line)
    shutil.rmtree(out, ignore_errors=True)
    for top in (src, os.path.join(ROOT, "stubs", "java")):
        for d, _, files in os.walk(top):
            for f in files:
                if not f.endswith((".kt", ".java")):
                    continue
                rel = os.path.relpath(os.path.join(d, f), ROOT)
                parts = rel.split("/")
                if any("/".join(parts[:i]) in left for i in range(1, len(parts) + 1)):
                    continue
                dst = os.path.join(out, os.path.relpath(os.path.join(d, f), top))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(d, f), dst)


def unpack_aars():
    libs = []
    for kind, classes in (("aar", "classes"), ("test-aar", "test-classes")):
        for aar in sorted(glob.glob(os.path.join(T, kind, "*.aar"))):
            name = os.path.basename(aar)[:-4]
            x = os.path.join(T, "aar-x", name)
            stamp = os.path.join(x, ".done")
            if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
                shutil.rmtree(x, ignore_errors=True)
                zipfile.ZipFile(aar).extractall(x)
                open(stamp, "w").close()
            dest = os.path.join(T, classes)
            os.makedirs(dest, exist_ok=True)
            mark = os.path.join(dest, f".aar-{name}")
            if not os.path.exists(mark):
                for jar in [os.path.join(x, "classes.jar")] + sorted(glob.glob(os.path.join(x, "libs", "*.jar"))):
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            for n in z.namelist():
                                if n.startswith("META-INF/services/") and not n.endswith("/"):
                                    p = os.path.join(dest, n)
                                    os.makedirs(os.path.dirname(p), exist_ok=True)
                                    with open(p, "ab") as f:
                                        f.write(z.read(n) + b"\n")
                                elif (n.endswith(".kotlin_module") or not n.startswith("META-INF/")) and not n.endswith("/"):
                                    z.extract(n, dest)
                open(mark, "w").close()
            if kind == "aar":
                m = open(os.path.join(x, "AndroidManifest.xml")).read()
                pkg = re.search(r'package="([^"]+)"', m)[1]
                libs.append((name, x, pkg))
    return libs


def merge_res(libs):
    """Merges every AAR's res/ and then src/main/res into one tree, later ones overriding earlier ones, as Android's
    resource merger does (aapt2 2.19 crashes on some library overlays), and returns the merged folder."""
    import xml.etree.ElementTree as ET
    files, values = {}, {}  # files: (dir, stem) -> path; values: dir -> {(tag, type, name): element}
    dirs = [os.path.join(x, "res") for _, x, _ in libs] + [os.path.join(ROOT, "src", "main", "res")]
    macros = {}
    for res in dirs:
        for v in glob.glob(os.path.join(res, "values*", "*.xml")):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(v, encoding="utf-8").read()):
                macros[m[1]] = m[2]
    for res in dirs:
        if not os.path.isdir(res):
            continue
        for d in sorted(os.listdir(res)):
            if re.search(r"-v(3\d|[4-9]\d)\b", d):  # the platform table is API 29's: leave out what needs API 30+
                continue
            for f in sorted(glob.glob(os.path.join(res, d, "*"))):
                if d.startswith("values"):
                    root = ET.parse(f).getroot()
                    bucket = values.setdefault(d, {})
                    for el in root:
                        if not isinstance(el.tag, str) or el.tag == "macro":
                            continue
                        for c in list(el):  # names API 29's table lacks
                            if NEWER.search(c.get("name", "") + " " + (c.text or "")):
                                el.remove(c)
                        key = (el.tag if el.tag != "item" else el.get("type"), el.get("name"))
                        if el.tag == "declare-styleable" and key in bucket:
                            have = {c.get("name") for c in bucket[key]}
                            for c in el:
                                if c.get("name") not in have:
                                    bucket[key].append(c)
                            continue
                        bucket[key] = el
                else:
                    files[(d, os.path.basename(f).split(".")[0])] = f
    out = os.path.join(T, "res-merged")
    want = {}
    for (d, _), f in files.items():
        want[os.path.join(d, os.path.basename(f))] = open(f, "rb").read()
    for d, bucket in values.items():
        root = ET.Element("resources")
        root.extend(bucket.values())
        text = ET.tostring(root, encoding="unicode")
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m[1], m[0]), text)
        want[os.path.join(d, "values.xml")] = ('<?xml version="1.0" encoding="utf-8"?>\n' + text).encode()
    for rel, data in want.items():
        if rel.endswith(".xml") and b"@macro/" in data:
            data = re.sub(rb"@macro/([\w.]+)", lambda m: macros.get(m[1].decode(), m[0].decode()).encode(), data)
        p = os.path.join(out, rel)
        if os.path.exists(p) and open(p, "rb").read() == data:
            continue
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, "wb").write(data)
    for p in glob.glob(os.path.join(out, "*", "*")):
        if os.path.relpath(p, out) not in want:
            os.remove(p)
    return out


def r_java(pkg, rows, final, only=None):
    lines = [f"package {pkg};", "", "public final class R {"]
    by_type = {}
    for kind, typ, name, value in rows:
        if only is not None and (typ, name) not in only:
            continue
        by_type.setdefault(typ, []).append((kind, name, value))
    mod = "public static final" if final else "public static"
    for typ in sorted(by_type):
        lines.append(f"  public static final class {typ} {{")
        for kind, name, value in by_type[typ]:
            if kind == "int[]":
                lines.append(f"    {mod} int[] {name} = {{{value.strip('{} ')}}};")
            else:
                lines.append(f"    {mod} int {name} = {value};")
        lines.append("  }")
    lines.append("}")
    return "\n".join(lines) + "\n"


def restore_platform_attrs(rows, libs):
    """Puts back into the styleables the platform attributes (android:lStar …) that the API 29 link left out: the
    libraries' code reads their indices, and the runtime platform has them. Arrays stay sorted, indices follow."""
    arrays = {r[2]: [int(v, 16) for v in r[3].strip("{} ").split(",") if v.strip()]
              for r in rows if r[0] == "int[]"}
    children = {}  # styleable -> {child name: attr id}
    for kind, typ, name, value in rows:
        if kind == "int" and typ == "styleable":
            parent = max((a for a in arrays if name.startswith(a + "_")), key=len, default=None)
            if parent is not None and int(value) < len(arrays[parent]):
                children.setdefault(parent, {})[name] = arrays[parent][int(value)]
    changed = set()
    for _, x, _ in libs:
        rt = os.path.join(x, "R.txt")
        if not os.path.exists(rt):
            continue
        lib = read_rtxt(rt)
        lib_arrays = {r[2]: [int(v, 16) for v in r[3].strip("{} ").split(",") if v.strip()] for r in lib if r[0] == "int[]"}
        for kind, typ, name, value in lib:
            if kind != "int" or typ != "styleable":
                continue
            parent = max((a for a in lib_arrays if name.startswith(a + "_")), key=len, default=None)
            if parent in arrays and name not in children.get(parent, {}):
                attr = lib_arrays[parent][int(value)]
                if attr >> 24 == 0x01:
                    children.setdefault(parent, {})[name] = attr
                    changed.add(parent)
    if not changed:
        return rows
    out = []
    for kind, typ, name, value in rows:
        if kind == "int[]" and name in changed:
            continue
        if kind == "int" and typ == "styleable" and any(name in children[c] for c in changed):
            continue
        out.append((kind, typ, name, value))
    for parent in sorted(changed):
        ids = sorted(set(children[parent].values()))
        out.append(("int[]", "styleable", parent, "{ " + ", ".join("0x%08x" % i for i in ids) + " }"))
        for child, attr in children[parent].items():
            out.append(("int", "styleable", child, str(ids.index(attr))))
    return out


def read_rtxt(path):
    rows = []
    for line in open(path):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        rows.append((kind, typ, name, value))
    return rows


def resources(libs):
    merged = merge_res(libs)
    run(["aapt2", "compile", "--dir", merged, "-o", os.path.join(T, "res-flat.zip")])
    platform = PLATFORM
    cmd = ["aapt2", "link", "-o", os.path.join(T, "resources.ap_"), "-I", platform,
           "--manifest", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "--auto-add-overlay",
           "--min-sdk-version", "24", "--target-sdk-version", "34",
           "--output-text-symbols", os.path.join(T, "R.txt"), os.path.join(T, "res-flat.zip")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)
    rows = restore_platform_attrs(read_rtxt(os.path.join(T, "R.txt")), libs)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)

    def write(pkg, text):
        d = os.path.join(gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w").write(text)

    for pkg in R_PACKAGES:
        write(pkg, r_java(pkg, rows, True))
    done = set(R_PACKAGES)
    for name, x, pkg in libs:
        rt = os.path.join(x, "R.txt")
        if pkg in done or not os.path.exists(rt) or os.path.getsize(rt) == 0:
            continue
        done.add(pkg)
        only = {(r[1], r[2]) for r in read_rtxt(rt)}
        write(pkg, r_java(pkg, rows, False, only))


def test_config():
    d = os.path.join(T, "test-config", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    assets = os.path.join(ROOT, "src", "main", "assets")
    open(os.path.join(d, "test_config.properties"), "w").write(
        f"android_merged_manifest={os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')}\n"
        f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
        f"android_merged_assets={assets}\n"
        f"android_custom_package={APP}\n")


if __name__ == "__main__":
    included_sources()
    resources(unpack_aars())
    test_config()
