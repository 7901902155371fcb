#!/usr/bin/env python3
"""Build step run by Maven (antrun): unpacks the AAR libraries, compiles the app's and the libraries'
resources with Debian's aapt v1 into target/resources.ap_, writes the libraries' R classes into
target/classes, and writes Robolectric's test_config.properties. The checked-in R.java stays the
app's R: its ids are kept through a generated public.xml."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
R_JAVA = os.path.join(ROOT, 'src/main/java/ua/com/sydetix/airalarm/R.java')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')


def unpack_aars():
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aar-files', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        if not os.path.isdir(out):
            zipfile.ZipFile(aar).extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith('.kotlin_module') or member.endswith('.class') and not member.startswith('META-INF/'):
                            z.extract(member, classes)
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
            libs.append((name, res, package))
    return libs


def api_level(qualified_dir):
    m = re.search(r'-v(\d+)', os.path.basename(qualified_dir))
    return int(m.group(1)) if m else 0


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)

    def dedupe(m):
        seen, parts = set(), []
        for attr in re.finditer(r'<!--.*?-->|<attr\b[^>]*name="([^"]+)"[^>]*/>|<attr\b[^>]*name="([^"]+)"[^>]*>.*?</attr>|[^<]+|<[^>]*>', m.group(2), re.S):
            name = attr.group(1) or attr.group(2)
            if name and name in seen:
                continue
            if name:
                seen.add(name)
            parts.append(attr.group(0))
        return m.group(1) + ''.join(parts) + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe, text, flags=re.S)


def stage(src, dst, macros):
    """Copies a res dir to dst with the rewrites aapt v1 needs; returns the ids its files mention."""
    ids = set()
    for d in sorted(os.listdir(src)):
        if api_level(d) >= 30:
            continue
        for f in sorted(os.listdir(os.path.join(src, d))):
            path = os.path.join(src, d, f)
            target_dir, target_name = d, f
            if d.startswith('navigation'):
                target_dir, target_name = 'xml', 'navigation__' + f
            os.makedirs(os.path.join(dst, target_dir), exist_ok=True)
            out = os.path.join(dst, target_dir, target_name)
            if not f.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            if d.startswith('values'):
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = rewrite_values(text)
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', text))
            for name in re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', text) + re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', text):
                ids.discard(name)
            open(out, 'w', encoding='utf-8').write(text)
            if d.startswith('navigation'):
                os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
                with open(os.path.join(dst, 'values', 'navigation.xml'), 'a') as nav:
                    nav.write('<item type="navigation" name="%s">@xml/navigation__%s</item>\n' % (f[:-4], f[:-4]))
    return ids


def finish_values(dst, ids, extra=''):
    os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
    nav = os.path.join(dst, 'values', 'navigation.xml')
    body = open(nav).read() if os.path.exists(nav) else ''
    if os.path.exists(nav):
        os.remove(nav)
    body += ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids))
    with open(os.path.join(dst, 'values', 'zz_generated.xml'), 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s%s</resources>\n' % (body, extra))


def public_xml():
    """public.xml entries (and id definitions) that give aapt exactly the ids of the checked-in R.java."""
    entries, ids, kind = [], [], None
    for line in open(R_JAVA):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static final int (\w+) = (\d+);', line)
        if m:
            name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
            entries.append('<public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, int(m.group(2))))
            if kind == 'id':
                ids.append(m.group(1))
    return ''.join(entries), ids


def main():
    libs = unpack_aars()
    staged = os.path.join(T, 'res-staged')
    shutil.rmtree(staged, ignore_errors=True)
    macros = {}
    dirs = []
    for name, res, package in libs:
        dst = os.path.join(staged, name)
        finish_values(dst, stage(res, dst, macros))
        dirs.append(dst)
    for dst in dirs:
        for path in glob.glob(os.path.join(dst, '**', '*.xml'), recursive=True):
            text = open(path, encoding='utf-8').read()
            if '@macro/' in text:
                open(path, 'w', encoding='utf-8').write(re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text))
    app = os.path.join(staged, 'app')
    public, r_ids = public_xml()
    app_ids = stage(os.path.join(ROOT, 'src/main/res'), app, macros)
    finish_values(app, app_ids | set(r_ids), public)
    gen = os.path.join(T, 'generated-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', MANIFEST,
           '-I', FRAMEWORK, '-F', os.path.join(T, 'resources.ap_'), '-J', gen,
           '--extra-packages', ':'.join(sorted({p for _, _, p in libs}))]
    for d in [app] + dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    shutil.rmtree(os.path.join(gen, 'ua'))
    sources = glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True)
    for src in sources:
        text = open(src).read()
        value = re.search(r'int ColorStateListItem_lStar = (\w+);', text)
        if value and 'ColorStateListItem_android_lStar =' not in text:
            text = text.replace('public static final int ColorStateListItem_lStar =', 'public static final int ColorStateListItem_android_lStar = %s;\n        public static final int ColorStateListItem_lStar =' % value.group(1), 1)
            open(src, 'w').write(text)
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', os.path.join(T, 'classes')] + sources, check=True)
    config = os.path.join(T, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=ua.com.sydetix.airalarm\n'
                  % (MANIFEST, os.path.join(T, 'resources.ap_')))


if __name__ == '__main__':
    main()
