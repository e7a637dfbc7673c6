#!/usr/bin/env python3
"""Resource step of the build, run by Maven in generate-sources (see pom.xml).

The AARs that Maven copied to target/aars are unpacked: their classes.jar goes to target/classes
(androidx.test's to target/test-classes), so that javac and the tests see it, and their res to aapt.
Pass 1 packages src/main/res and the unpacked AARs' res with Debian's aapt and lists the names
defined. Every defined name that the first commit's tables (android/support/v7/appcompat/R$*.java
and com/google/android/gms/R*.java) number is pinned to that number in a generated public.xml.
Pass 2 writes the resource apk and R.java for the app and the libraries' packages. Appcompat's
R$color, R$id, ... stand in the first commit as top-level classes, so of its generated R only the
nested classes they lack are kept, each as a top-level R$x.java, compiled here into target/classes
(beside the sources, javac would take them for members of a class R, as the AARs' classes name
them, and drop them). Last, Robolectric's
test_config.properties points at the manifest, the apk and the assets.
"""
import glob, os, re, shutil, subprocess, sys, zipfile, xml.etree.ElementTree as ET

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
TABLES = os.path.join(ROOT, "src/main/java/android/support/v7/appcompat")
GMS = os.path.join(ROOT, "src/main/java/com/google/android/gms")
PINNED = os.path.join(TARGET, "res-pinned")
GEN = os.path.join(TARGET, "generated-sources/r")
APK = os.path.join(TARGET, "resources.ap_")
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"


def run(args):
    result = subprocess.run(args, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("failed: " + " ".join(args[:3]))
    return result.stdout


def unpack_aars():
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars/*.aar"))):
        folder = aar[:-4]
        if os.path.isdir(folder) and os.path.getmtime(folder) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(folder, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(folder)
        classes = os.path.join(folder, "classes.jar")
        if os.path.exists(classes):
            test_only = os.path.basename(folder).startswith("androidx-test")
            zipfile.ZipFile(classes).extractall(
                os.path.join(TARGET, "test-classes" if test_only else "classes"))


def library_dirs():
    """(res dir, package) of each unpacked AAR that has resources."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars/*/"))):
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            package = ET.parse(os.path.join(aar, "AndroidManifest.xml")).getroot().get("package")
            libs.append((res, package))
    return libs


def package(res_dirs, extra=()):
    os.makedirs(ASSETS, exist_ok=True)
    args = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
            "-I", FRAMEWORK, "-A", ASSETS, "-F", APK]
    for res in res_dirs:
        args += ["-S", res]
    return run(args + list(extra))


def defined_names():
    """(type, name) -> id of every resource in the packaged apk."""
    names = {}
    for line in run(["aapt", "dump", "resources", APK]).splitlines():
        match = re.match(r"\s*spec resource (0x[0-9a-f]+) [^:]+:(\w+)/(\S+): ", line)
        if match:
            names[(match.group(2), match.group(3))] = int(match.group(1), 16)
    return names


def first_commit_table():
    """(type, field name) -> id from the first commit's R tables."""
    table = {}
    number = re.compile(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")
    for path in glob.glob(os.path.join(TABLES, "R$*.java")) + glob.glob(os.path.join(GMS, "R*.java")):
        kind = os.path.basename(path)[2:-5] if "$" in path else None
        for line in open(path, encoding="utf-8"):
            nested = re.search(r"static final class (\w+)", line)
            if nested:
                kind = nested.group(1)
            for name, value in number.findall(line):
                table.setdefault((kind, name), int(value, 0))
    return table


def write_public(names, table):
    values = os.path.join(PINNED, "values")
    shutil.rmtree(PINNED, ignore_errors=True)
    os.makedirs(values)
    public, ids = [], []
    for (kind, name) in sorted(names):
        number = table.get((kind, name.replace(".", "_")))
        if number is not None:
            public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, number))
            if kind == "id":
                ids.append('  <item type="id" name="%s"/>' % name)
    with open(os.path.join(values, "public.xml"), "w") as out:
        out.write("<resources>\n%s\n</resources>\n" % "\n".join(public))
    with open(os.path.join(values, "pinned_ids.xml"), "w") as out:
        out.write("<resources>\n%s\n</resources>\n" % "\n".join(ids))
    return len(public)


def split_appcompat_r(gen):
    """Keeps of appcompat's generated R only the nested classes the first commit lacks."""
    folder = os.path.join(gen, "android/support/v7/appcompat")
    source = open(os.path.join(folder, "R.java"), encoding="utf-8").read()
    shutil.rmtree(folder)
    folder = os.path.join(TARGET, "generated-sources/r-appcompat")
    shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(folder)
    for match in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", source, re.S):
        kind, body = match.group(1), match.group(2)
        if os.path.exists(os.path.join(TABLES, "R$%s.java" % kind)):
            continue
        with open(os.path.join(folder, "R$%s.java" % kind), "w", encoding="utf-8") as out:
            out.write("package android.support.v7.appcompat;\n\npublic final class R$%s {%s\n}\n"
                      % (kind, body))
    run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", os.path.join(TARGET, "classes")]
        + glob.glob(os.path.join(folder, "*.java")))


def write_test_config():
    folder = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(folder, exist_ok=True)
    app_package = ET.parse(MANIFEST).getroot().get("package")
    with open(os.path.join(folder, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
                  "android_custom_package=%s\n" % (MANIFEST, APK, ASSETS, app_package))


def main():
    unpack_aars()
    libs = library_dirs()
    res_dirs = [APP_RES] + [res for res, _ in libs] if os.path.isdir(APP_RES) else [r for r, _ in libs]
    package(res_dirs)
    pinned = write_public(defined_names(), first_commit_table())
    shutil.rmtree(GEN + ".new", ignore_errors=True)
    os.makedirs(GEN + ".new")
    packages = sorted({p for _, p in libs})
    package([PINNED] + res_dirs, ["-m", "-J", GEN + ".new", "--extra-packages", ":".join(packages)])
    split_appcompat_r(GEN + ".new")
    shutil.rmtree(GEN, ignore_errors=True)
    os.rename(GEN + ".new", GEN)
    write_test_config()
    print("resources: %d names pinned to the first commit's numbers, R for %d packages"
          % (pinned, len(packages) + 1))


if __name__ == "__main__":
    main()
