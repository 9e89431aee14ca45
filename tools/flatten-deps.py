#!/usr/bin/env python3
"""Maintenance helper (not part of the build): resolve the androidx/Google dependency graph the way
Gradle would (highest version per groupId:artifactId, type taken from each POM's <packaging>) and print a
flat <dependencies> block with transitive resolution switched off (exclusions *:*).
Usage: tools/flatten-deps.py tools/android-deps.txt pom.xml  (rewrites the generated block of pom.xml)"""
import os, re, subprocess, sys, tempfile
M2 = os.path.expanduser('~/.m2/repository')
def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]
def packaging(g, a, v):
    try:
        t = open(f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom").read()
        m = re.search(r'<packaging>\s*(\w+)\s*</packaging>', t)
        return m.group(1) if m and m.group(1) in ('aar', 'pom') else 'jar'
    except OSError:
        return 'jar'
roots = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
NOALIGN = {'androidx.annotation', 'androidx.core', 'androidx.customview', 'androidx.test', 'androidx.test.espresso',
           'androidx.test.ext', 'androidx.test.services', 'androidx.concurrent'}
def family(g, a):
    if g.startswith('androidx.') and g not in NOALIGN: return g
    if g == 'org.jetbrains.kotlin' and a.startswith('kotlin-stdlib'): return g
    if g == 'org.jetbrains.kotlinx': return '-'.join(a.split('-')[:2]) if a.startswith('kotlinx-') else a.split('-')[0]
    return g + ':' + re.sub(r'-(jvm|android)$', '', a)  # a Kotlin Multiplatform root and its -jvm/-android part
pins = {tuple(r[0].split(':')[:2]): r[0].split(':')[2] for r in roots}  # roots pinned from the start: a range elsewhere can't pull them down
prev = None
for it in range(15):
    dm = ''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}</dependency>\n"
                 for (g, a), v in pins.items() for t in ('', '<type>aar</type>'))
    deps = ''
    for r in roots:
        g, a, v = r[0].split(':')
        deps += f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>{'<scope>test</scope>' if 'test' in r[1:] else ''}</dependency>\n"
    d = tempfile.mkdtemp()
    open(f'{d}/pom.xml', 'w').write(f"""<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>
<dependencyManagement><dependencies>{dm}</dependencies></dependencyManagement><dependencies>{deps}</dependencies></project>""")
    out = subprocess.run(['mvn', '-B', '-q', '-f', f'{d}/pom.xml', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree',
                          '-Dverbose', f'-DoutputFile={d}/tree.txt'], capture_output=True, text=True)
    if not os.path.exists(f'{d}/tree.txt'):
        m = re.search(r'version conflict among \[(.*?)\] ->', out.stdout)
        if not m: sys.exit(out.stdout[-3000:])
        for chain in m.group(1).split(', '):
            for node in chain.split(' -> '):  # pin every node on the conflicting paths at its highest version
                g, a, t, v = node.split(':')[:4]
                v = v.strip('[]').split(',')[0]
                if (g, a) not in pins or vkey(v) > vkey(pins[(g, a)]): pins[(g, a)] = v
        prev = None
        continue
    nodes = {}
    for line in open(f'{d}/tree.txt').read().splitlines()[1:]:
        m = re.match(r'[| +\\-]*\(?([\w.\-]+):([\w.\-]+):(\w+):(?:[\w.\-]+:)?([\w.\-\[\],]+):(\w+)', line)
        if not m: continue
        g, a, t, v, s = m.groups()
        v = v.strip('[]').split(',')[0]
        k = (g, a)
        for v in [v] + re.findall(r'(?:managed from|conflict with) \[?([\w.\-]+)', line):
            if k not in pins or vkey(v) > vkey(pins[k]): pins[k] = v
        if s != 'test' or nodes.get(k) is None: nodes[k] = s
    for r in roots:  # the versions named in deps.txt win
        g, a, v = r[0].split(':'); pins[(g, a)] = v
    for f in {family(*k) for k in pins} - {None}:  # like Gradle's constraints: one version per androidx group
        top = max((v for k, v in pins.items() if family(*k) == f), key=vkey)
        pins.update({k: top for k in pins if family(*k) == f})
    if prev == pins: break
    prev = dict(pins)
out = []
for (g, a), v in sorted(pins.items()):
    if (g, a) not in nodes: continue
    t = packaging(g, a, v); s = nodes[(g, a)]
    if t == 'pom': continue  # no file, e.g. kotlin-stdlib-common 2.x
    s = 'test' if s == 'test' else ('provided' if s == 'provided' else 'compile')
    out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
               + (f'<type>{t}</type>' if t != 'jar' else '') + (f'<scope>{s}</scope>' if s != 'compile' else '')
               + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
pom = open(sys.argv[2]).read()
a, b = pom.index('<!-- BEGIN generated'), pom.index('<!-- END generated')
a = pom.index('\n', a) + 1
open(sys.argv[2], 'w').write(pom[:a] + '\n'.join(out) + '\n    ' + pom[b:])
