#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (called from deps/pom.xml and module/pom.xml).

unpack AAR_DIR OUT CLASSES
    Each AAR: classes.jar and libs/*.jar into CLASSES; res/, R.txt and AndroidManifest.xml into
    OUT/<name>, with the res rewritten from aapt2's spelling to aapt v1's.
resources MANIFEST RES AARS GEN OUT TEST_CLASSES ANDROID_ALL
    Links the module's res with every AAR's res by aapt into OUT/resources.ap_, writes the R
    classes (module and each library) into GEN, and the files Robolectric reads into TEST_CLASSES.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MODULE = "com.example.module_zqc_jing_ji_shi"


def unzip_classes(data, classes):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            # META-INF keeps only what the compilers and ServiceLoader read
            if entry.endswith("/") or entry.startswith("META-INF/") and not (
                    entry.startswith("META-INF/services/") or entry.endswith(".kotlin_module")):
                continue
            target = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as f:
                f.write(jar.read(entry))


def to_aapt1(path, text):
    if "/values" in path:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def unpack(aar_dir, out, classes):
    shutil.rmtree(out, ignore_errors=True)
    for name in sorted(os.listdir(aar_dir)):
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            dest = os.path.join(out, name[:-len(".aar")])
            os.makedirs(dest)
            for entry in aar.namelist():
                if entry == "classes.jar" or entry.startswith("libs/") and entry.endswith(".jar"):
                    unzip_classes(aar.read(entry), classes)
                elif entry in ("R.txt", "AndroidManifest.xml") or entry.startswith("res/") and not entry.endswith("/"):
                    data = aar.read(entry)
                    if entry.endswith(".xml") and entry.startswith("res/"):
                        data = to_aapt1(entry, data.decode("utf-8")).encode("utf-8")
                    target = os.path.join(dest, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, "wb") as f:
                        f.write(data)
    # copy-dependencies keeps what it copied once: emptied so a changed version leaves nothing old
    shutil.rmtree(aar_dir)


def constants(android_all, cls):
    out = subprocess.run(["javap", "-constants", "-cp", android_all, cls], capture_output=True,
                         text=True, check=True).stdout
    return dict(re.findall(r"int (\w+) = (-?\d+);", out))


def shim(res_dirs, android_all, work):
    """A package named android with the framework names that the res use and framework-res.apk
    (API 29) lacks, each with its real public id from android-all, so aapt can link them."""
    used = set()
    for top in res_dirs:
        for folder, _, files in os.walk(top):
            for name in files:
                with open(os.path.join(folder, name), "rb") as f:
                    used.update(re.findall(rb"@android:color/(system_\w+)", f.read()))
    colors = constants(android_all, "android.R$color")
    attr_id = constants(android_all, "android.R$attr")["lStar"]
    res = os.path.join(work, "shim", "res", "values")
    os.makedirs(res, exist_ok=True)
    lines = ['<attr name="lStar" format="float"/>', f'<public type="attr" name="lStar" id="{int(attr_id):#010x}"/>']
    for name in sorted(n.decode() for n in used):
        lines += [f'<color name="{name}">#000000</color>',
                  f'<public type="color" name="{name}" id="{int(colors[name]):#010x}"/>']
    with open(os.path.join(res, "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    with open(os.path.join(work, "shim", "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(work, "shim.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "shim", "AndroidManifest.xml"),
                    "-S", os.path.dirname(res), "-I", FRAMEWORK, "-F", apk], check=True)
    return apk


def read_symbols(path):
    symbols = {}
    with open(path) as f:
        for line in f:
            kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
            symbols[(rtype, name)] = (kind, value)
    return symbols


def write_r(gen, package, names, values):
    types = {}
    for rtype, name in names:
        types.setdefault(rtype, []).append(name)
    lines = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(types):
        lines.append(f"  public static final class {rtype} {{")
        for name in types[rtype]:
            kind, value = values.get((rtype, name), (names[(rtype, name)][0], None))
            value = value or ("{ }" if kind == "int[]" else "0")
            lines.append(f"    public static {kind} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def resources(manifest, res, aars, gen, out, test_classes, android_all):
    libraries = [os.path.join(aars, name) for name in sorted(os.listdir(aars))]
    res_dirs = [res] + [os.path.join(lib, "res") for lib in libraries if os.path.isdir(os.path.join(lib, "res"))]
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(out, exist_ok=True)
    apk = os.path.join(out, "resources.ap_")
    command = ["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest]
    for folder in res_dirs:
        command += ["-S", folder]
    command += ["-I", shim(res_dirs, android_all, out), "-I", FRAMEWORK, "-m", "-J", gen,
                "--output-text-symbols", out, "-F", apk]
    subprocess.run(command, check=True)
    # code inside each AAR reads its own package's R: its R.txt names with the linked values
    values = read_symbols(os.path.join(out, "R.txt"))
    for lib in libraries:
        r_txt = os.path.join(lib, "R.txt")
        if not os.path.isfile(r_txt):
            continue
        with open(os.path.join(lib, "AndroidManifest.xml")) as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package != MODULE:
            write_r(gen, package, read_symbols(r_txt), values)
    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.abspath(manifest)}\n"
                f"android_resource_apk={os.path.abspath(apk)}\n"
                f"android_custom_package={MODULE}\n")
    # Robolectric takes Maven's android-all jar instead of fetching one at test time
    with open(os.path.join(test_classes, "robolectric-deps.properties"), "w") as f:
        f.write(f"org.robolectric\\:android-all\\:15-robolectric-14663667-2={os.path.abspath(android_all)}\n")


if __name__ == "__main__":
    {"unpack": unpack, "resources": resources}[sys.argv[1]](*sys.argv[2:])
