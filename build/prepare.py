#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root.

1. Stages the sources of src/main/java that build/excluded.txt does not name into target/staged,
   the one folder that both kotlinc and javac read (argument "true": every file, the list aside).
2. Unpacks each AAR in target/aars: its classes.jar (and libs/*.jar) into target/classes, where
   nothing else is left from an earlier build, its res/
   (rewritten for Debian's aapt 1) into target/aar/<name>/res.
3. Runs aapt: R.java for the app and every library package with resources, and the resource apk
   that Robolectric loads, with com/android/tools/test_config.properties pointing at it.
   Its assets include the pack app templates that the studio fills (pack_templates).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src/main/java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
compile_all = len(sys.argv) > 1 and sys.argv[1] == "true"
# -Dall=<file>: also stage the excluded files that <file> lists (one path relative to src/main/java a line)
extra = set()
if len(sys.argv) > 1 and os.path.isfile(sys.argv[1]):
    extra = {l.strip() for l in open(sys.argv[1]) if l.strip()}


def stage():
    excluded = set()
    with open(os.path.join(ROOT, "build/excluded.txt")) as fh:
        for line in fh:
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    out = os.path.join(T, "staged")
    shutil.rmtree(out, ignore_errors=True)
    n = 0
    for d, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), SRC)
            if not f.endswith((".java", ".kt")) or (rel in excluded and not compile_all and rel not in extra):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(d, f), dst)
            n += 1
    os.makedirs(out, exist_ok=True)
    print(f"prepare: staged {n} source files" + (" (all)" if compile_all else ""))


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    return re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)


def inline_macros(res):
    """aapt 1 knows no <macro>: each @macro/x reference takes the macro's value."""
    macros = {}
    for d, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                p = os.path.join(d, f)
                text = open(p, encoding="utf-8").read()
                if "<macro" in text:
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                    open(p, "w", encoding="utf-8").write(text)
    if not macros:
        return
    for d, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                p = os.path.join(d, f)
                text = open(p, encoding="utf-8").read()
                if "@macro/" in text:
                    for _ in range(5):
                        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                    open(p, "w", encoding="utf-8").write(text)


def unpack_aars():
    """Returns [(package, res dir)] of the AARs that have resources."""
    libs, classes, kept = [], os.path.join(T, "classes"), set()
    os.makedirs(classes, exist_ok=True)
    aars = os.path.join(T, "aars")
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        base = os.path.join(T, "aar", name[:-4])
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            if not os.path.exists(os.path.join(base, ".classes")):
                shutil.rmtree(base, ignore_errors=True)
                z.extractall(base)
                names = []
                for jar in ["classes.jar"] + [n for n in z.namelist() if n.startswith("libs/") and n.endswith(".jar")]:
                    p = os.path.join(base, jar)
                    if os.path.exists(p):
                        with zipfile.ZipFile(p) as cz:
                            names += [(jar, m) for m in cz.namelist() if m.endswith((".class", ".kotlin_module"))]
                with open(os.path.join(base, ".classes"), "w") as fh:
                    fh.write("".join(f"{jar}\t{m}\n" for jar, m in names))
                res = os.path.join(base, "res")
                if os.path.isdir(res):
                    for q in os.listdir(res):  # framework-res.apk is API 29: newer qualifiers go
                        if re.search(r"-v(3\d|[4-9]\d)$", q):
                            shutil.rmtree(os.path.join(res, q))
                    for d, _, files in os.walk(res):
                        for f in files:
                            if os.path.basename(d).startswith("values") and f.endswith(".xml"):
                                p = os.path.join(d, f)
                                with open(p, encoding="utf-8") as fh:
                                    text = fh.read()
                                with open(p, "w", encoding="utf-8") as fh:
                                    fh.write(fix_values(text))
                            elif f.endswith(".xml"):  # aapt 1 wants ids declared before use
                                p = os.path.join(d, f)
                                with open(p, encoding="utf-8") as fh:
                                    text = fh.read()
                                if '"@id/' in text:
                                    with open(p, "w", encoding="utf-8") as fh:
                                        fh.write(text.replace('"@id/', '"@+id/'))
                    inline_macros(res)
        with open(os.path.join(base, ".classes")) as fh:
            entries = [line.rstrip("\n").split("\t") for line in fh if line.strip()]
        if any(not os.path.exists(os.path.join(classes, m)) for _, m in entries):
            for jar in sorted({j for j, _ in entries}):
                with zipfile.ZipFile(os.path.join(base, jar)) as cz:
                    for m in cz.namelist():
                        if m.endswith((".class", ".kotlin_module")):
                            cz.extract(m, classes)
        kept.update(os.path.normpath(m) for _, m in entries)
        res = os.path.join(base, "res")
        manifest = os.path.join(base, "AndroidManifest.xml")
        if os.path.isdir(res) and os.listdir(res) and os.path.exists(manifest):
            with open(manifest, encoding="utf-8") as fh:
                pkg = re.search(r'package="([^"]+)"', fh.read()).group(1)
            libs.append((pkg, res))
    # Only the libraries' classes stay: the project's own are compiled anew, so none is left stale.
    for d, _, files in os.walk(classes):
        for f in files:
            p = os.path.join(d, f)
            if os.path.relpath(p, classes) not in kept:
                os.remove(p)
    return libs


def alias_lstar(gen):
    """fix_values drops <attr name="android:lStar"/> (framework-res.apk is API 29), but androidx.core's
    ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, falling back to
    the app attribute lStar: each R that has ColorStateListItem gets that index under both names."""
    for d, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(d, f)
            text = open(p, encoding="utf-8").read()
            m = re.search(r"public static final int ColorStateListItem_lStar = (\d+);", text)
            if m and "ColorStateListItem_android_lStar" not in text:
                text = text.replace(m.group(0), m.group(0) + "\n        public static final int "
                                    f"ColorStateListItem_android_lStar = {m.group(1)};", 1)
                open(p, "w", encoding="utf-8").write(text)


def pack_templates():
    """The pack app templates of src/main/pack-template, as the assets studio-pack-template.apk
    (aapt's binary manifest and resources) and studio-pack-template.aab (aapt2's proto format, laid
    out as a bundle's base module); returns their folder."""
    src, out, work = os.path.join(ROOT, "src/main/pack-template"), os.path.join(T, "pack-assets"), os.path.join(T, "pack-template")
    for d in (out, work):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    manifest, res = os.path.join(src, "AndroidManifest.xml"), os.path.join(src, "res")
    for cmd in (["aapt", "package", "-f", "-M", manifest, "-S", res, "-I", FRAMEWORK, "-F", os.path.join(out, "studio-pack-template.apk")],
                ["aapt2", "compile", "--dir", res, "-o", os.path.join(work, "res.zip")],
                ["aapt2", "link", "--proto-format", "-I", FRAMEWORK, "--manifest", manifest, "-o", os.path.join(work, "base.zip"),
                 os.path.join(work, "res.zip")]):
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit("prepare: the pack template failed")
    with zipfile.ZipFile(os.path.join(work, "base.zip")) as base, \
            zipfile.ZipFile(os.path.join(out, "studio-pack-template.aab"), "w", zipfile.ZIP_DEFLATED) as bundle:
        bundle.writestr("BundleConfig.pb", b"\x0a\x08\x12\x06" + b"1.17.2")  # BundleConfig.bundletool.version
        for name in base.namelist():
            bundle.writestr("base/" + ("manifest/" if name == "AndroidManifest.xml" else "") + name, base.read(name))
    return out


def aapt(libs):
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    if not os.path.exists(manifest):
        print("prepare: no AndroidManifest.xml, aapt skipped")
        return
    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk]
    if os.path.isdir(os.path.join(ROOT, "src/main/res")):
        cmd += ["-S", os.path.join(ROOT, "src/main/res")]
    for _, res in libs:
        cmd += ["-S", res]
    pkgs = sorted({p for p, _ in libs})
    if pkgs:
        cmd += ["--extra-packages", ":".join(pkgs)]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-A", pack_templates()]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("prepare: aapt failed")
    alias_lstar(gen)
    cfg = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
        fh.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
                 "android_custom_package=com.cyvinix.one4widgets\n")
    print(f"prepare: aapt made R for the app and {len(pkgs)} library packages")


stage()
aapt(unpack_aars())
