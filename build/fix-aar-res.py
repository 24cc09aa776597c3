#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res folder into what aapt (v1) reads: <id name> becomes <item type="id">,
android:lStar lines go, a layout's @id/ may come before its view, a
percentage dimen becomes a float, android: attributes lose a format they may not redefine, and <macro> values
are put in place of each @macro/ reference."""
import os, re, shutil, sys

res = sys.argv[1]
# Folders for API 30 and later name framework resources that the Android 10 framework-res.apk lacks
for d in os.listdir(res):
    if re.search(r'-v(3\d)$', d):
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    s = open(p, encoding='utf-8').read()
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
        macros[m.group(1)] = m.group(2).strip()
for p in files:
    s = open(p, encoding='utf-8').read()
    t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'.*android:lStar.*\n', '', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+)%</dimen>',
               lambda m: '<item format="float" name="%s" type="dimen">%g</item>' % (m.group(1), float(m.group(2)) / 100), t)
    if '/values' not in p:
        t = t.replace('="@id/', '="@+id/')
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    for _ in range(3):
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
