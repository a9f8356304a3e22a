#!/usr/bin/env python3
"""Build step run by Maven before the compilers (pom.xml, exec-maven-plugin, generate-sources).

1. Unpacks the aar libraries of target/aars: their classes go into target/classes (both compilers and
   Surefire read it), their res/ and R.txt are kept for aapt.
2. Stages the sources: src/main/java and stubs/ are copied to target/staged-src, leaving out what
   left-out.txt names (Ant patterns, one a line, a reason after '#').
3. Compiles src/main/res with every aar's res in one run of Debian's aapt into target/resources.ap_,
   writes the R classes of the libraries and of the project packages that import an R the tree lacks,
   and tells Robolectric where the compiled resources are.

Usage: prepare.py LEFT_OUT_FILE|none ANDROID_ALL_JAR
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
CLASSES = os.path.join(TARGET, 'classes')
STAGED = os.path.join(TARGET, 'staged-src')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
ASSETS = os.path.join(BASE, 'src/main/assets')
SOURCE_ROOTS = [os.path.join(BASE, 'src/main/java'), os.path.join(BASE, 'stubs')]
# project packages whose R the code imports while the tree has none: they get the whole table
EXTRA_R = ['com.tools.pay', 'com.tools.pay.huawei', 'com.callaren.phonelogin', 'com.talmevan.kitcommon',
           'com.product.base']
# aapt takes the first definition: the app first, then these libraries, then the rest
RES_ORDER = ['material', 'appcompat', 'appcompat-resources', 'constraintlayout', 'recyclerview']


def ant_regex(pattern):
    out, i = '', 0
    while i < len(pattern):
        if pattern.startswith('**/', i):
            out += '(?:.*/)?'; i += 3
        elif pattern.startswith('**', i):
            out += '.*'; i += 2
        elif pattern[i] == '*':
            out += '[^/]*'; i += 1
        elif pattern[i] == '?':
            out += '[^/]'; i += 1
        else:
            out += re.escape(pattern[i]); i += 1
    if pattern.endswith('/'):
        out += '.*'
    return re.compile(out + '$')


def left_out(path):
    if path == 'none' or not os.path.exists(path):
        return []
    pats = []
    for line in open(path, encoding='utf-8'):
        p = line.split('#', 1)[0].strip()
        if p:
            pats.append(ant_regex(p))
    return pats


def unpack_aars():
    shutil.rmtree(CLASSES, ignore_errors=True)
    os.makedirs(CLASSES)
    libs = []
    aar_dir = os.path.join(TARGET, 'aars')
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        stem = name[:-4]
        out = os.path.join(TARGET, 'aar', stem)
        if not os.path.exists(os.path.join(out, '.done')):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(out)
            fix_res(os.path.join(out, 'res'))
            open(os.path.join(out, '.done'), 'w').close()
        jars = [os.path.join(out, 'classes.jar')]
        if os.path.isdir(os.path.join(out, 'libs')):
            jars += [os.path.join(out, 'libs', j) for j in os.listdir(os.path.join(out, 'libs')) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                extract_classes(jar)
        libs.append((stem, out))
    return libs


def extract_classes(jar):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/versions/') or n.endswith('module-info.class'):
                continue
            if n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                continue
            dest = os.path.join(CLASSES, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with z.open(n) as src, open(dest, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def stage_sources(pats):
    shutil.rmtree(STAGED, ignore_errors=True)
    for root in SOURCE_ROOTS:
        if not os.path.isdir(root):
            continue
        for d, _, files in os.walk(root):
            for f in files:
                if not (f.endswith('.kt') or f.endswith('.java')):
                    continue
                rel = os.path.relpath(os.path.join(d, f), root).replace(os.sep, '/')
                if any(p.match(rel) for p in pats):
                    continue
                dest = os.path.join(STAGED, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(os.path.join(d, f), dest)


# ---- aapt 1 cannot read some aapt2-era resources as shipped: rewrite the unpacked copies ----

def fix_res(res):
    if not os.path.isdir(res):
        return
    macros = {}
    for d in os.listdir(res):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(res, d)):
                s = open(os.path.join(res, d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith('.xml'):
                continue
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
            for _ in range(3):
                t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            if d.startswith('values'):
                t = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', t)
                t = re.sub(r'<dimen name=("[^"]+")>(-?[\d.]+%p?)</dimen>',
                           r'<item type="dimen" name=\1 format="fraction">\2</item>', t)
                t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', fix_styleable, t, flags=re.S)
            else:
                t = re.sub(r'"@id/', '"@+id/', t)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def fix_styleable(m):
    seen, out = set(), []
    for part in re.split(r'(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)', m.group(0), flags=re.S):
        a = re.match(r'<attr\b[^>]*name="([^"]+)"', part)
        if a:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
            if a.group(1).startswith('android:'):
                part = re.sub(r'\s+format="[^"]*"', '', part)
        out.append(part)
    return ''.join(out)


# ---- framework symbols newer than Debian's framework-res: a small "android" delta package ----

def framework_delta(libs, android_all):
    out = os.path.join(TARGET, 'framework-delta')
    apk = os.path.join(out, 'delta.apk')
    if os.path.exists(apk):
        return apk
    have = set()
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+)', dump):
        have.add((m.group(1), m.group(2)))
    wanted = set()
    dirs = [os.path.join(o, 'res') for _, o in libs] + [APP_RES]
    for res in dirs:
        if not os.path.isdir(res):
            continue
        for d, _, files in os.walk(res):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                s = open(os.path.join(d, f), encoding='utf-8').read()
                for m in re.finditer(r'\bandroid:([\w]+)\s*=', s):
                    wanted.add(('attr', m.group(1)))
                for m in re.finditer(r'name="android:([\w]+)"', s):
                    wanted.add(('attr', m.group(1)))
                for m in re.finditer(r'[@?]android:(\w+)/([\w.]+)', s):
                    wanted.add((m.group(1), m.group(2)))
                for m in re.finditer(r'\?android:([\w]+)\b(?!/)', s):
                    wanted.add(('attr', m.group(1)))
    missing = sorted(w for w in wanted if w not in have)
    ids = {}
    for typ in sorted({t for t, _ in missing}):
        jp = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$' + typ],
                            capture_output=True, text=True).stdout
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', jp):
            ids[(typ, m.group(1))] = int(m.group(2))
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, 'res/values'))
    values, public = [], []
    for typ, name in missing:
        rid = ids.get((typ, name.replace('.', '_')))
        if rid is None:
            continue
        if typ == 'attr':
            values.append(f'<attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>')
        elif typ == 'color':
            values.append(f'<color name="{name}">#ff000000</color>')
        elif typ == 'dimen':
            values.append(f'<dimen name="{name}">0dp</dimen>')
        elif typ == 'style':
            values.append(f'<style name="{name}"/>')
        elif typ in ('string', 'integer', 'bool', 'drawable', 'id'):
            default = {'string': 'x', 'integer': '0', 'bool': 'false', 'drawable': '#00000000', 'id': ''}[typ]
            values.append(f'<item type="{typ}" name="{name}">{default}</item>' if typ != 'id'
                          else f'<item type="id" name="{name}"/>')
        else:
            continue
        public.append(f'<public type="{typ}" name="{name}" id="0x{rid:08x}"/>')
    open(os.path.join(out, 'res/values/values.xml'), 'w').write(
        '<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    open(os.path.join(out, 'res/values/public.xml'), 'w').write(
        '<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    open(os.path.join(out, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(out, 'AndroidManifest.xml'),
                    '-S', os.path.join(out, 'res'), '-I', FRAMEWORK, '-F', apk], check=True)
    return apk


TYPE_IDS = {'attr': 0x03, 'animator': 0x02, 'bool': 0x04, 'color': 0x05, 'dimen': 0x06, 'drawable': 0x07,
            'font': 0x08, 'id': 0x09, 'integer': 0x0a, 'interpolator': 0x0b, 'layout': 0x0c, 'menu': 0x0d,
            'mipmap': 0x0e, 'navigation': 0x0f, 'plurals': 0x10, 'raw': 0x11, 'string': 0x12, 'style': 0x13,
            'transition': 0x14, 'xml': 0x15, 'anim': 0x16, 'array': 0x17}


def tree_ids():
    """The ids written by hand in the tree's R classes (those staged), by (type, name)."""
    ids, taken = {}, set()
    for d, _, files in os.walk(STAGED):
        for f in files:
            if f != 'R.java':
                continue
            typ = None
            for line in open(os.path.join(d, f), encoding='utf-8'):
                c = re.search(r'static final class (\w+)', line)
                if c:
                    typ = c.group(1)
                v = re.search(r'static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
                if v and typ not in ('styleable', 'anim'):
                    value = int(v.group(2), 0)
                    if (typ, v.group(1)) not in ids and value not in taken:
                        ids[(typ, v.group(1))] = value
                        taken.add(value)
    return ids


def aapt(libs, delta, res, extra):
    order = sorted(libs, key=lambda l: (next((i for i, n in enumerate(RES_ORDER)
                                                 if re.fullmatch(re.escape(n) + r'-[\d.]+.*', l[0])), 99), l[0]))
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-I', delta, '-S', res] + extra
    for _, o in order:
        if os.path.isdir(os.path.join(o, 'res')):
            cmd += ['-S', os.path.join(o, 'res')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        errors = [l for l in r.stderr.splitlines() if 'entry count inconsistent' not in l]
        sys.stderr.write('\n'.join(errors) + '\n')
        sys.exit(r.returncode)


def compile_res(libs, delta):
    gen = os.path.join(TARGET, 'generated-r')
    res = os.path.join(TARGET, 'res')
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(res, ignore_errors=True)
    os.makedirs(gen)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, res)
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    # first pass: what is defined; second pass: the same with the tree's ids pinned (public.xml)
    first = os.path.join(TARGET, 'symbols-unpinned')
    os.makedirs(first, exist_ok=True)
    aapt(libs, delta, res, ['-J', first, '--output-text-symbols', first])
    defined = read_symbols(os.path.join(first, 'R.txt'))
    pins = {k: v for k, v in tree_ids().items() if k in defined}
    for typ in sorted({t for t, _ in defined} - {t for t, _ in pins} - {'styleable'}):
        name = min(n for t, n in defined if t == typ)
        pins[(typ, name)] = 0x7f000000 | (TYPE_IDS[typ] << 16)
    styles = style_names([res] + [os.path.join(o, 'res') for _, o in libs])
    open(os.path.join(res, 'values', 'public.xml'), 'w').write('<resources>\n' + ''.join(
        f'    <public type="{t}" name="{styles.get(n, n) if t == "style" else n}" id="0x{v:08x}"/>\n'
        for (t, n), v in sorted(pins.items())) + ''.join(
        f'    <item type="id" name="{n}"/>\n' for (t, n) in sorted(pins) if t == 'id') + '</resources>\n')
    extra = ['-F', os.path.join(TARGET, 'resources.ap_'), '-m', '-J', gen, '--output-text-symbols', TARGET,
             '--extra-packages', ':'.join(EXTRA_R)]
    if os.path.isdir(ASSETS):
        extra += ['-A', ASSETS]
    aapt(libs, delta, res, extra)
    merged = read_symbols(os.path.join(TARGET, 'R.txt'))
    for stem, o in libs:
        rtxt = os.path.join(o, 'R.txt')
        pkg = manifest_package(os.path.join(o, 'AndroidManifest.xml'))
        if not pkg or not os.path.exists(rtxt) or pkg in EXTRA_R:
            continue
        write_r(gen, pkg, [k for k in read_symbols(rtxt) if k in merged], merged)
    # the generated R classes go to the staged tree, unless the tree has that R of its own
    for d, _, files in os.walk(gen):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), gen)
            dest = os.path.join(STAGED, rel)
            if not os.path.exists(dest):
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(os.path.join(d, f), dest)


def style_names(dirs):
    """R.txt writes a style's dots as underscores: the names as the resources spell them."""
    out = {}
    for res in dirs:
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            if d.startswith('values'):
                for f in os.listdir(os.path.join(res, d)):
                    for m in re.finditer(r'<style\s+name="([^"]+)"', open(os.path.join(res, d, f), encoding='utf-8').read()):
                        out[m.group(1).replace('.', '_')] = m.group(1)
    return out


def read_symbols(path):
    out = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def manifest_package(path):
    if not os.path.exists(path):
        return None
    m = re.search(r'package="([\w.]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def write_r(gen, pkg, keys, merged):
    by_type = {}
    for typ, name in keys:
        by_type.setdefault(typ, []).append(name)
    lines = [f'package {pkg};', '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append(f'    public static final class {typ} {{')
        for name in sorted(by_type[typ]):
            kind, value = merged[(typ, name)]
            if kind == 'int[]':
                lines.append(f'        public static final int[] {name} = {value};')
            else:
                lines.append(f'        public static final int {name} = {value};')
        lines.append('    }')
    lines.append('}')
    path = os.path.join(gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


def robolectric_config():
    out = os.path.join(TARGET, 'test-config/com/android/tools')
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={MANIFEST}\n'
        f'android_resource_apk={os.path.join(TARGET, "resources.ap_")}\n'
        'android_custom_package=com.draritia.genie\n')


def main():
    libs = unpack_aars()
    stage_sources(left_out(sys.argv[1]))
    compile_res(libs, framework_delta(libs, sys.argv[2]))
    robolectric_config()


if __name__ == '__main__':
    main()
