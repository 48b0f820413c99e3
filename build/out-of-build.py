#!/usr/bin/env python3
"""Recomputes build/out-of-build.txt (run from the project root: python3 build/out-of-build.py all).
  out-of-build.py all        : put every listed file back in (but R$*.java), compile, drop the failing ones, repeat.
  out-of-build.py try F...   : take the named files (paths relative to src/main/java) out of the list, same loop.
  out-of-build.py classify   : only rewrite the list's groups.
Each compile round is 'mvn -B -o -q compile'; failing files' first errors go to target/oob-errs.json."""
import json, os, re, subprocess, sys, zipfile, collections
LIST = 'build/out-of-build.txt'
KEEP_OUT = ('com/sy277/app/R$string.java', 'com/sy277/app/R$mipmap.java')

def listed():
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')]

def compile_loop(out):
    errs = json.load(open('target/oob-errs.json')) if os.path.exists('target/oob-errs.json') else {}
    for rnd in range(40):
        open(LIST, 'w').write('\n'.join(sorted(out)) + '\n')
        r = subprocess.run(['mvn', '-B', '-o', 'compile'], stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        open('target/oob-round.log', 'w').write(r.stdout)
        new = {}
        here = os.path.abspath('.')
        for line in r.stdout.splitlines():
            m = re.match(r'\[ERROR\] (?:file://)?' + re.escape(here) + r'/target/src/([^:]+):(?:\d+:\d+|\[\d+,\d+\]) (.*)', line)
            if m:
                new.setdefault(m.group(1), []).append(m.group(2))
        if r.returncode == 0:
            print('round', rnd, 'BUILD OK', flush=True); break
        if not new:
            print('round', rnd, 'failed without file errors: see target/oob-round.log'); sys.exit(1)
        bad = []
        for f, msgs in new.items():
            errs[f] = msgs[:20]
            if os.path.exists('src/main/java/' + f): bad.append(f)
            else: print('ERROR in a file not under src/main/java (stubs?):', f, msgs[:3])
        if len(bad) < len(new):
            json.dump(errs, open('target/oob-errs.json', 'w')); sys.exit(1)
        out |= set(bad)
        json.dump(errs, open('target/oob-errs.json', 'w'))
        print('round', rnd, 'out', len(bad), 'listed', len(out), flush=True)
    return out

def lib_classes():
    subprocess.run(['mvn', '-B', '-o', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt',
                    '-Dmdep.includeScope=compile'], stdout=subprocess.DEVNULL)
    names = set()
    for j in open('target/cp.txt').read().split(':'):
        if j.endswith('.jar') and os.path.exists(j):
            for n in zipfile.ZipFile(j).namelist():
                if n.endswith('.class'): names.add(n[:-6].replace('/', '.').split('$')[0])
    for root, _, fs in os.walk('target/classes'):
        for f in fs:
            if f.endswith('.class'):
                names.add(os.path.join(root, f)[len('target/classes/'):-6].replace('/', '.').split('$')[0])
    return names

def classify(out):
    lib = lib_classes()
    src = {}
    for base in ('src/main/java', 'stubs'):
        for root, _, fs in os.walk(base):
            for f in fs:
                if not f.endswith(('.java', '.kt')): continue
                p = os.path.join(root, f); rel = p[len(base) + 1:]
                t = open(p, encoding='utf-8', errors='replace').read()
                m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); pk = m.group(1) if m else ''
                src[(pk + '.' if pk else '') + f.rsplit('.', 1)[0]] = rel
                if f.endswith('.kt'):
                    for c in re.findall(r'^(?:[\w ]*\s)?(?:class|object|interface|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', t, re.M):
                        src.setdefault(pk + '.' + c, rel)
    srcpk = set(k.rsplit('.', 1)[0] for k in src)
    errs = json.load(open('target/oob-errs.json')) if os.path.exists('target/oob-errs.json') else {}
    CORE_LIBS = ('me.yokeyword', 'com.chad.library', 'com.lzy', 'com.tencent.mmkv', 'com.raizlabs', 'io.objectbox')
    SDK_LIBS = ('net.lucode', 'com.flyco', 'com.kcrason', 'com.allen.library', 'yyydjk', 'me.bakumon', 'com.tqzhang', 'com.yqritc',
          'uk.co.senab', 'cn.jzvd.JzvdStdWifi', 'com.donkingliang', 'me.shaohui', 'com.tbruyelle', 'com.danikula', 'es.dmoral',
          'com.qiniu', 'com.umeng', 'com.alipay', 'com.tencent.mm', 'com.tencent.tauth', 'com.github.gzuliyujiang',
          'com.google.accompanist.systemuicontroller')
    APP = ('com.sy277', 'com.bd91wan', 'com.lorvinix', 'com.qk', 'com.generic')
    libpk = set(n.rsplit('.', 1)[0] for n in lib)
    def exists(fq):
        if fq.startswith(('java.', 'javax.', 'kotlin.', 'kotlinx.')):
            return True
        parts = fq.split('.')
        pk = '.'.join(parts[:-1])
        if pk in libpk and pk not in srcpk and fq not in lib:
            return True  # a Kotlin top-level function or property of a library (Compose's Text, Row ...)
        return any('.'.join(parts[:i]) in lib or '.'.join(parts[:i]) in src for i in range(len(parts), 0, -1))
    outset = set(out); g = collections.defaultdict(list)
    for rel in sorted(out):
        if rel in KEEP_OUT: g['R'].append(rel); continue
        p = 'src/main/java/' + rel
        if not os.path.exists(p): continue
        t = open(p, encoding='utf-8', errors='replace').read()
        imps = re.findall(r'^\s*import\s+([\w.]+)(?:\.\*)?(?:\s+as\s+\w+)?\s*;?\s*$', t, re.M)
        miss = [i for i in imps if not exists(i)]
        outdep = [i for i in imps if i in src and src[i] in outset]
        usesR = re.search(r'\bR\.(id|layout|string|mipmap|drawable|color|style|dimen|array|styleable|anim|raw)\b', t) or 'Binding' in t
        if any(i.startswith(CORE_LIBS) for i in miss): k = 'core'
        elif any(i.startswith(SDK_LIBS) for i in miss): k = 'sdk'
        elif any(not i.startswith(APP) and not i.endswith('.R') for i in miss): k = 'helper'
        elif any(i.startswith(APP) and not i.endswith('.R') for i in miss): k = 'app'
        elif outdep: k = 'dep'
        elif usesR and re.search(r'cannot find symbol|Unresolved reference', ' '.join(errs.get(rel, ['cannot find symbol']))): k = 'res'
        elif re.search(r'cannot find symbol|Unresolved reference|does not exist', ' '.join(errs.get(rel, ['cannot find symbol']))):
            k = 'app' if rel.startswith(tuple(a.replace('.', '/') for a in APP)) else 'helper'
        else: k = 'own'
        g[k].append(rel)
    heads = {
        'R': "Hand-made R classes of com.sy277.app: they clash with the R that aapt makes, and stay out as the list of names",
        'core': "Need a core stand-in that is not written yet (Fragmentation, BaseRecyclerViewAdapterHelper 2.x, OkGo/OkServer, MMKV, ObjectBox, DBFlow)",
        'sdk': "Need a view-library or service-SDK stand-in that is not written yet (MagicIndicator, FlycoTabLayout, SuperTextView, ImageSelector, RxPermissions, Umeng, Alipay, WeChat, QQ, OAID ...)",
        'helper': "Import a helper that exists nowhere, or a library class under a renamed name (DensityUtil, ToastUtils2, ScreenUtils, the short Glide/Kotlin/UtilCode names ...)",
        'app': "Need app classes that are missing: the base layer (BaseFragment, BaseActivity, App, BaseRepository, URL, models ...) or a screen's missing classes",
        'res': "Read R fields or layouts that res/ does not hold yet, with no other missing import",
        'dep': "Compile only with other files of this list (they use classes that are out)",
        'own': "Own mismatches with the SDK or a neighbour's signature (nullable overrides, private constructors, wrong packages): mended where their feature comes in",
    }
    with open(LIST, 'w') as o:
        o.write("# Files under src/main/java that do not compile yet. The build (pom.xml: antrun's <sync> into target/src,\n"
                "# which both kotlinc and javac read) leaves them out. One path a line, relative to src/main/java;\n"
                "# lines starting with # are comments. Grouped by the first thing each file lacks (README.md,\n"
                "# 'Out of the build').\n")
        for k in ['R', 'core', 'sdk', 'helper', 'app', 'res', 'dep', 'own']:
            if g[k]:
                o.write("\n# == %s (%d files)\n" % (heads[k], len(g[k])))
                for f in g[k]: o.write(f + "\n")
    print({k: len(v) for k, v in g.items()})

if __name__ == '__main__':
    cmd = sys.argv[1] if len(sys.argv) > 1 else 'classify'
    out = set(listed())
    if cmd == 'all':
        out = compile_loop(set(KEEP_OUT))
    elif cmd == 'try':
        out = compile_loop(out - set(sys.argv[2:]))
    classify(out)
