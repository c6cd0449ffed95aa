#!/usr/bin/env python3
"""Android part of the Maven build: puts the AARs' classes on the class paths and links the resources.

Usage: android_resources.py <project dir> <target dir>

- unzips each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes);
- stages the app's res and each AAR's res, rewritten where Debian's aapt (v1) reads them otherwise;
- runs aapt, which writes the app's R (final ids) and the resource package;
- writes an R for each AAR package with that AAR's own symbols, valued from the final R.txt;
- writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.server.auditor.ssh.client"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def read_list(path):
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unzip_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename == "META-INF/MANIFEST.MF":
                continue
            out = os.path.join(dest, entry.filename)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


def extract_aar(aar, work, classes_dir):
    """Unpacks the AAR's res, R.txt and manifest into work; its jars into classes_dir."""
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(work, name)
    stamp = os.path.join(dest, ".done-" + os.path.basename(classes_dir))
    if os.path.exists(stamp):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        for entry in z.infolist():
            n = entry.filename
            if entry.is_dir():
                continue
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                unzip_jar(z.read(entry), classes_dir)
            elif n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml"):
                out = os.path.join(dest, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(z.read(entry))
    open(stamp, "w").close()
    return dest


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ANDROID_ATTR = re.compile(r'<attr\s+([^>]*?)name="(android:[^"]+)"([^>]*?)(/?)>')
FORMAT = re.compile(r'\s*format="[^"]*"')


def rewrite_values(text):
    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)

    def drop_format(m):
        before, name, after, close = m.group(1), m.group(2), m.group(3), m.group(4)
        return '<attr %sname="%s"%s%s>' % (FORMAT.sub("", before), name, FORMAT.sub("", after), close)

    return ANDROID_ATTR.sub(drop_format, text)


def stage_res(src, dest):
    """Copies a res folder, rewriting what aapt v1 rejects; res/navigation becomes res/xml."""
    shutil.rmtree(dest, ignore_errors=True)
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        kind = rel.split(os.sep)[0]
        out_dir = os.path.join(dest, "xml" + rel[len("navigation"):] if kind == "navigation" else rel)
        os.makedirs(out_dir, exist_ok=True)
        for f in files:
            path = os.path.join(root, f)
            out = os.path.join(out_dir, f)
            if not f.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            if kind.startswith("values"):
                text = rewrite_values(text)
            elif kind.startswith("layout") or kind == "navigation":
                text = text.replace('"@id/', '"@+id/')
            with open(out, "w", encoding="utf-8") as o:
                o.write(text)


def parse_symbols(path):
    """R.txt lines: '<java type> <res type> <name> <value>'."""
    symbols = []
    for line in open(path):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            symbols.append(tuple(parts))
    return symbols


def write_r(package, symbols, values, gen_dir, final):
    by_type = {}
    for jtype, rtype, name, _ in symbols:
        value = values.get((rtype, name))
        if value is None:
            value = "{ }" if jtype == "int[]" else "0"
        by_type.setdefault(rtype, []).append((jtype, name, value))
    modifier = "public static final " if final else "public static "
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("    public static final class %s {" % rtype)
        for jtype, name, value in by_type[rtype]:
            if jtype == "int[]":
                value = "new int[] " + value
            lines.append("        %s%s %s = %s;" % (modifier, jtype, name, value))
        lines.append("    }")
    lines.append("}")
    out = os.path.join(gen_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    basedir, target = sys.argv[1], sys.argv[2]
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    work = os.path.join(target, "aars")
    gen = os.path.join(target, "generated-sources", "r")
    for d in (classes, test_classes, work):
        os.makedirs(d, exist_ok=True)

    runtime = read_list(os.path.join(target, "aar-runtime.txt"))
    test_only = [a for a in read_list(os.path.join(target, "aar-test.txt")) if a not in runtime]
    libs = [extract_aar(a, work, classes) for a in runtime]
    for a in test_only:
        extract_aar(a, work, test_classes)

    staged = os.path.join(target, "res-staged")
    res_dirs = []
    app_res = os.path.join(basedir, "src", "main", "res")
    if os.path.isdir(app_res):
        stage_res(app_res, os.path.join(staged, "app"))
        res_dirs.append(os.path.join(staged, "app"))
    for lib in libs:
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(staged, os.path.basename(lib))
            stage_res(res, out)
            res_dirs.append(out)

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols_dir = os.path.join(target, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    manifest = os.path.join(basedir, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", gen, "--output-text-symbols", symbols_dir, "-F", apk]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)

    final = parse_symbols(os.path.join(symbols_dir, "R.txt"))
    values = {(rtype, name): value for _, rtype, name, value in final}
    if os.path.isdir(os.path.join(app_res, "navigation")):
        # aapt v1 has no navigation type: the graphs are linked as xml, R.navigation names them again.
        graphs = [n[:-4] for n in sorted(os.listdir(os.path.join(app_res, "navigation")))]
        r_path = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
        text = open(r_path).read().rstrip()
        assert text.endswith("}")
        body = "".join("        public static final int %s=%s;\n" % (n, values[("xml", n)]) for n in graphs)
        text = text[:-1] + "    public static final class navigation {\n" + body + "    }\n}\n"
        with open(r_path, "w") as f:
            f.write(text)
    for lib in libs:
        r_txt = os.path.join(lib, "R.txt")
        lib_manifest = os.path.join(lib, "AndroidManifest.xml")
        if not os.path.exists(r_txt) or not os.path.exists(lib_manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(lib_manifest, encoding="utf-8").read()).group(1)
        if package == APP_PACKAGE:
            continue
        write_r(package, parse_symbols(r_txt), values, gen, False)

    config_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.abspath(apk))
        f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
