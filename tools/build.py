#!/usr/bin/env python3
"""Build steps that Maven runs before compiling (see pom.xml), and the probe's source step.

  build.py sources OUT [--all]   copy the first-commit sources that build-sources.txt names (all of them
                                 with --all) and stubs/ into OUT, each under the folder of its package line,
                                 so that kotlinc finds the Java classes; OUT/.map maps each copy to its file
  build.py files OUT LIST         the same for the files that LIST names (the quick check)
  build.py errors MAP            reads compiler output, prints it with each copy's path mapped back by MAP
  build.py native TARGET JDK     compile the stand-ins for native libraries (stubs/*/*.c) into TARGET/native
  build.py android TARGET        unpack the AARs that Maven copied to TARGET/aar: classes into TARGET/classes,
                                 res/ into the aapt step; aapt makes R for every package and the resource apk,
                                 and com/android/tools/test_config.properties tells Robolectric where it is
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, "src", "main", "java")
STUBS = os.path.join(ROOT, "stubs")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R classes that the sources import beside the app's own (id.co.obrolia)
R_PACKAGES = ["com.peldavik.chat", "com.peldavik.forum", "com.peldavik.friend"]
PACKAGE_LINE = re.compile(r"^\s*package\s+([A-Za-z0-9_.`]+)", re.M)


def ant(pattern):
    """The regular expression of an Ant pattern, as ../shared/parts reads it."""
    if pattern.endswith("/"):
        pattern += "**"
    out, i = "", 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out, i = out + "(?:.*/)?", i + 3
        elif pattern.startswith("**", i):
            out, i = out + ".*", i + 2
        elif pattern[i] == "*":
            out, i = out + "[^/]*", i + 1
        elif pattern[i] == "?":
            out, i = out + "[^/]", i + 1
        else:
            out, i = out + re.escape(pattern[i]), i + 1
    return re.compile(out + r"\Z")


def pattern_lines():
    path = os.path.join(ROOT, "build-sources.txt")
    result = []
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                result.append(line)
    return result


def patterns():
    return [ant(line) for line in pattern_lines()]


def walk(top):
    for folder, _, names in os.walk(top):
        for name in sorted(names):
            if name.endswith((".kt", ".java")):
                yield os.path.join(folder, name)


def sources(out, everything):
    lines = pattern_lines()
    # a line without a wildcard names one file: look it up at once, and match only the others
    plain = {line for line in lines if not re.search(r"[*?]", line) and not line.endswith("/")}
    chosen = [ant(line) for line in lines if line not in plain]
    files = [f for f in walk(JAVA) if everything or os.path.relpath(f, JAVA) in plain
             or any(p.match(os.path.relpath(f, JAVA)) for p in chosen)]
    files += list(walk(STUBS)) if os.path.isdir(STUBS) else []
    relocate(out, files, everything)


def relocate(out, files, everything):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    taken, lines = {}, []
    for f in files:
        text = open(f, encoding="utf-8", errors="replace").read()
        m = PACKAGE_LINE.search(text)
        package = m.group(1).replace("`", "") if m else ""
        rel = os.path.join(*package.split("."), os.path.basename(f)) if package else os.path.basename(f)
        n = 0
        while rel in taken:  # a second copy of a class: the probe keeps it apart, the build refuses it
            if not everything:
                sys.exit(f"build.py: {os.path.relpath(f, ROOT)} and {taken[rel]} are one class: build one copy")
            n += 1
            rel = os.path.join(f"copy{n}", rel.split(os.sep, 1)[-1] if n > 1 else rel)
        taken[rel] = os.path.relpath(f, ROOT)
        os.makedirs(os.path.dirname(os.path.join(out, rel)), exist_ok=True)
        shutil.copyfile(f, os.path.join(out, rel))
        lines.append(f"{os.path.join(out, rel)}\t{os.path.relpath(f, ROOT)}\n")
    open(os.path.join(out, ".map"), "w").writelines(lines)
    print(f"build.py: {len(files)} sources in {out}")


def errors(mapping):
    """Reads kotlinc's and javac's output; prints each error with the path of the file it is in."""
    back = {os.path.abspath(k): v for k, v in (l.rstrip("\n").split("\t") for l in open(mapping))}
    found = 0
    for line in sys.stdin:
        line = line.rstrip("\n")
        m = (re.match(r"(e|w): (?:file://)?(\S+?\.(?:kt|java)):(\d+):(\d+) (.*)", line)
             or re.match(r"()(\S+?\.(?:kt|java)):(\d+):(?:(\d+):)? (?:error|warning): (.*)", line))
        if m:
            if m.group(1) == "w" or re.search(r":\d+(:\d+)?: warning: ", line):
                continue
            where = back.get(os.path.abspath(m.group(2)), m.group(2))
            line = f"{where}:{m.group(3)}{':' + m.group(4) if m.group(4) else ''}: error: {m.group(5)}"
            found += 1
        print(line)
    sys.exit(1 if found else 0)


def android(target):
    aars, classes, res_dirs, packages = os.path.join(target, "aar"), os.path.join(target, "classes"), [], []
    unpacked = os.path.join(target, "aar-unpacked")
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        into = os.path.join(unpacked, name[:-4])
        if not os.path.isdir(into):
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(into)
            for values in glob.glob(os.path.join(into, "res", "values*", "*.xml")):
                text = open(values, encoding="utf-8").read()
                # aapt 10 knows ids only as <item type="id">
                text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
                # nor a format on an attribute of the framework's
                text = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:)', r"\1\2", text)
                text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                open(values, "w", encoding="utf-8").write(text)
            for layout in glob.glob(os.path.join(into, "res", "layout*", "*.xml")):
                text = open(layout, encoding="utf-8").read()
                # nor an id used before the layout defines it
                open(layout, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
        jars, libs = [os.path.join(into, "classes.jar")], os.path.join(into, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(
                        ".kotlin_module") or n.startswith("META-INF/services/")])
        if os.path.isdir(os.path.join(into, "res")) and os.listdir(os.path.join(into, "res")):
            res_dirs.append(os.path.join(into, "res"))
        manifest = os.path.join(into, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and (os.path.isdir(os.path.join(into, "res")) or os.path.exists(os.path.join(into, "R.txt"))):
                packages.append(m.group(1))
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    extra = sorted(set(R_PACKAGES + packages) - {"id.co.obrolia"})
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-I", FRAMEWORK, "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
               "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in res_dirs:
        command += ["-S", d]
    command += ["-J", gen, "--custom-package", "id.co.obrolia", "--extra-packages", ":".join(extra), "-F", apk]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    done = subprocess.run(command)
    if done.returncode:
        sys.exit("build.py: aapt failed")
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\n"
                f"android_merged_manifest={os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')}\n"
                f"android_merged_assets={assets}\n"
                "android_custom_package=id.co.obrolia\n")
    print(f"build.py: {len(res_dirs)} AAR res folders, R for {len(extra) + 1} packages")


def native(target, jdk):
    out = os.path.join(target, "native")
    os.makedirs(out, exist_ok=True)
    system = "darwin" if sys.platform == "darwin" else "linux"
    for source in sorted(glob.glob(os.path.join(STUBS, "*", "*.c"))):
        library = os.path.join(out, "lib" + os.path.basename(source)[:-2] + ".so")
        done = subprocess.run(["gcc", "-shared", "-fPIC", "-O1", "-I", os.path.join(jdk, "include"),
                               "-I", os.path.join(jdk, "include", system), "-o", library, source])
        if done.returncode:
            sys.exit(f"build.py: gcc failed on {source}")


if __name__ == "__main__":
    if sys.argv[1] == "sources":
        sources(sys.argv[2], "--all" in sys.argv)
    elif sys.argv[1] == "files":
        relocate(sys.argv[2], [os.path.abspath(f.strip()) for f in open(sys.argv[3]) if f.strip()], False)
    elif sys.argv[1] == "errors":
        errors(sys.argv[2])
    elif sys.argv[1] == "native":
        native(sys.argv[2], sys.argv[3])
    elif sys.argv[1] == "android":
        android(sys.argv[2])
