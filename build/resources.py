#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (pom.xml, antrun), from the project's root.

1. Puts each AAR's classes.jar and libs/*.jar on the classpath: unpacked into target/classes
   (target/test-classes for the test AARs), META-INF/*.kotlin_module kept for kotlinc.
2. Copies each AAR's res/ to target/lib-res with the edits that Debian's aapt (API 29 framework)
   needs to read it, then compiles src/main/res over them into target/resources.ap_.
3. Writes the R classes with the final ids: the app's whole R for the packages whose code reads it,
   and for each library package only that AAR's symbols.
4. Writes com/android/tools/test_config.properties, where Robolectric finds manifest and resources.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

T = 'target'
MANIFEST = 'src/main/AndroidManifest.xml'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.bd91wan.lysy'
# packages whose code reads the app's R (cn.jzvd is also a library's package)
APP_R_PACKAGES = [APP_PACKAGE, 'com.sy277.app', 'com.sy277.thirdsdk', 'cn.jzvd']
SKIP_META = re.compile(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$')


def unpack_classes(aar_dir, dest):
    """Unpacks the AARs' jars once; on every build removes the other .class files (the app's own from
    the build before), so that a source left out of the build leaves no class behind."""
    stamp = os.path.join(dest, '.aars-unpacked')
    names = sorted(f for f in os.listdir(aar_dir) if f.endswith('.aar')) if os.path.isdir(aar_dir) else []
    lines = open(stamp).read().split('\n') if os.path.exists(stamp) else []
    if lines[:1] != ['|'.join(names)]:
        lines = ['|'.join(names)]
        for name in names:
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
                for jar in aar.namelist():
                    if jar != 'classes.jar' and not (jar.startswith('libs/') and jar.endswith('.jar')):
                        continue
                    with zipfile.ZipFile(io.BytesIO(aar.read(jar))) as z:
                        for e in z.infolist():
                            if e.is_dir() or SKIP_META.match(e.filename):
                                continue
                            z.extract(e, dest)
                            lines.append(e.filename)
        os.makedirs(dest, exist_ok=True)
        open(stamp, 'w').write('\n'.join(lines))
    keep = set(lines[1:])
    for root, _, files in os.walk(dest):
        for f in files:
            path = os.path.join(root, f)
            if f.endswith('.class') and os.path.relpath(path, dest) not in keep:
                os.remove(path)


def inline_macros(res):
    """material's <macro name="m">value</macro>: every @macro/m is replaced by its value."""
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            p = os.path.join(root, f)
            if not f.endswith('.xml'):
                continue
            text = open(p, encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
            if '<macro' in text:
                open(p, 'w', encoding='utf-8').write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text))
    if not macros:
        return
    for _ in range(5):  # a macro may name another
        for k, v in list(macros.items()):
            macros[k] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    for root, _, files in os.walk(res):
        for f in files:
            p = os.path.join(root, f)
            if not f.endswith('.xml'):
                continue
            text = open(p, encoding='utf-8').read()
            if '@macro/' in text:
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                open(p, 'w', encoding='utf-8').write(text)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    # android:lStar is newer than the framework aapt knows: an app attr keeps the R field's name
    if 'android:lStar' in text:
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def copy_lib_res(name, aar, dest):
    res = os.path.join(dest, 'res')
    for e in aar.infolist():
        if not e.filename.startswith('res/') or e.is_dir():
            continue
        folder = e.filename.split('/')[1]
        v = re.search(r'-v(\d+)(-|$)', folder)
        if v and int(v.group(1)) >= 30:
            continue
        aar.extract(e, dest)
    if not os.path.isdir(res):
        return None
    inline_macros(res)
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding='utf-8').read()
            new = text
            if os.path.basename(root).startswith('values'):
                new = fix_values(new)
            else:
                new = new.replace('"@id/', '"@+id/')
                new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)
    return res


def read_symbols(text):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    syms = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3])
    return syms


def write_r(package, symbols, out):
    by_type = {}
    for (typ, name), (jtype, value) in symbols.items():
        by_type.setdefault(typ, []).append((name, jtype, value))
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append('  public static final class %s {' % typ)
        for name, jtype, value in sorted(by_type[typ]):
            lines.append('    public static final %s %s = %s;' % (jtype, name, value.replace('{ ', '{').replace(' }', '}')))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    text = '\n'.join(lines) + '\n'
    if not os.path.exists(path) or open(path).read() != text:
        open(path, 'w').write(text)


def main():
    unpack_classes(os.path.join(T, 'aar'), os.path.join(T, 'classes'))
    unpack_classes(os.path.join(T, 'aar-test'), os.path.join(T, 'test-classes'))

    lib_root = os.path.join(T, 'lib-res')
    shutil.rmtree(lib_root, ignore_errors=True)
    libs = []  # (package, res dir or None, R.txt symbols)
    for name in sorted(os.listdir(os.path.join(T, 'aar'))):
        if not name.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(T, 'aar', name)) as aar:
            manifest = aar.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = aar.read('R.txt').decode('utf-8') if 'R.txt' in aar.namelist() else ''
            res = copy_lib_res(name, aar, os.path.join(lib_root, name[:-4]))
            libs.append((package, res, read_symbols(rtxt)))

    gen = os.path.join(T, 'aapt-gen')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', 'src/main/res']
    for _, res, _ in libs:
        if res:
            cmd += ['-S', res]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '-J', gen, '--output-text-symbols', gen, '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout)
        sys.exit('aapt failed')

    final = read_symbols(open(os.path.join(gen, 'R.txt')).read())
    out = os.path.join(T, 'generated-sources', 'r')
    lib_symbols = {}
    for package, _, syms in libs:
        lib_symbols.setdefault(package, {}).update(syms)
    for package, syms in lib_symbols.items():
        if package in APP_R_PACKAGES or not syms:
            continue
        write_r(package, {k: final.get(k, v) for k, v in syms.items()}, out)
    for package in APP_R_PACKAGES:
        write_r(package, final, out)

    tools = os.path.join(T, 'classes', 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    here = os.path.abspath('.')
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(here, MANIFEST))
        f.write('android_resource_apk=%s\n' % os.path.join(here, T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
