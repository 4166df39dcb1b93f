#!/usr/bin/env python3
"""Resource helpers for the Maven build (aapt v1 against an API-29 framework-res).

  android_res.py filter RES_DIR PUBLIC_ATTRS   rewrites a library's res/ in place so that aapt v1 links it
  android_res.py rclasses R_TXT OUT_DIR AAR... writes each library's R.java from its R.txt, with the app's ids
"""
import os, re, shutil, sys


def public_attrs(framework_dump):
    return {m.group(1) for m in re.finditer(r'spec resource 0x\w+ android:attr/(\w+): flags=0x40000000',
                                              open(framework_dump).read())}


def filter_res(res, known):
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for d in sorted(os.listdir(res)):
        for f in sorted(os.listdir(os.path.join(res, d))):
            p = os.path.join(res, d, f)
            if not f.endswith('.xml'):
                continue
            s = open(p, encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                macros[m.group(1)] = m.group(2).strip()
    unknown = lambda a: a not in known
    for d in sorted(os.listdir(res)):
        values = d.startswith('values')
        for f in sorted(os.listdir(os.path.join(res, d))):
            p = os.path.join(res, d, f)
            if not f.endswith('.xml'):
                continue
            s = o = open(p, encoding='utf-8').read()
            for _ in range(3):
                s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            if values:
                s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
                s = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', s)
                s = re.sub(r'<attr name="(android:\w+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
                s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                           lambda m: '' if unknown(m.group(1)) else m.group(0), s)
                s = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>',
                           lambda m: '' if unknown(m.group(1)) else m.group(0), s)
                s = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe_attrs, s, flags=re.S)
            else:
                s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
                s = s.replace('"@id/', '"@+id/')
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)


def dedupe_attrs(m):
    seen, out = set(), []
    for part in re.split(r'(<attr\b[^>]*?(?:/>|>.*?</attr>))', m.group(2), flags=re.S):
        n = re.match(r'<attr\b[^>]*name="([^"]+)"', part)
        if n:
            if n.group(1) in seen:
                continue
            seen.add(n.group(1))
        out.append(part)
    return m.group(1) + ''.join(out) + m.group(3)


def r_classes(r_txt, out, aars):
    app = {}
    for line in open(r_txt):
        kind, typ, name, val = line.rstrip('\n').split(' ', 3)
        app[(typ, name)] = (kind, val)
    packages = {}
    for aar in aars:
        lib_r, manifest = os.path.join(aar, 'R.txt'), os.path.join(aar, 'AndroidManifest.xml')
        if not (os.path.exists(lib_r) and os.path.getsize(lib_r) and os.path.exists(manifest)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        types = packages.setdefault(pkg, {})
        for line in open(lib_r):
            kind, typ, name, val = line.rstrip('\n').split(' ', 3)
            if (typ, name) in app:
                kind, val = app[(typ, name)]
            elif typ == 'styleable' and '_android_' in name and ('styleable', name.replace('_android_', '_')) in app:
                kind, val = app[('styleable', name.replace('_android_', '_'))]  # attr dropped by the filter
            elif kind == 'int[]':
                val = '{ }'
            types.setdefault(typ, {})[name] = '    public static %s %s = %s;' % (kind, name, val.strip())
    for pkg, types in packages.items():
        d = os.path.join(out, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % pkg)
            for typ, fields in types.items():
                f.write('  public static final class %s {\n%s\n  }\n' % (typ, '\n'.join(fields.values())))
            f.write('}\n')


if __name__ == '__main__':
    if sys.argv[1] == 'filter':
        filter_res(sys.argv[2], public_attrs(sys.argv[3]))
    else:
        r_classes(sys.argv[2], sys.argv[3], sys.argv[4:])
