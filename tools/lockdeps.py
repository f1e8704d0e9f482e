#!/usr/bin/env python3
"""Compute the full transitive closure of Android (AAR + jar) dependencies with
Gradle-like semantics (highest requested version wins, AAR detected from
<type>aar</type> or the POM's <packaging>aar</packaging>) and print a flat
<dependency> list, each with a wildcard exclusion, to paste into pom.xml.

Why: Google's POMs often declare AAR dependencies as type jar (Material does
for all of them) and pin exact ranges ([1.7.1]); Maven's nearest-wins then
fails or picks too-old versions. A flat, explicit list avoids both.

Usage: tools/lockdeps.py g:a:v [g:a:v ...] [--force g:a:v ...] [--align groupId ...] [--xml]
(--xml prints pom.xml <dependency> lines instead of g:a:v:type)
Only the POMs are downloaded (through mvn, in batches)."""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET
from functools import cmp_to_key

pomonly = set()
REPO = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))

def vparts(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]

def cmpv(a, b):
    pa, pb = vparts(a), vparts(b)
    for x, y in zip(pa, pb):
        if x == y: continue
        if isinstance(x, int) and isinstance(y, int): return x - y
        if isinstance(x, int): return 1      # 1.0.0 > 1.0.0-alpha
        if isinstance(y, int): return -1
        return (x > y) - (x < y)
    # longer with qualifier (alpha/rc) is lower; longer with number is higher
    if len(pa) == len(pb): return 0
    longer, sign = (pa, 1) if len(pa) > len(pb) else (pb, -1)
    nxt = longer[min(len(pa), len(pb))]
    return sign if isinstance(nxt, int) else -sign

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
    missing = [x for x in missing if x[2] == available(*x)]
    if not missing: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in missing)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
                f'<dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'),
                        'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'], capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout[-3000:])

def available(g, a, v):
    """Maven Central mirrors only some AndroidX/Firebase versions: take the lowest served version >= v, else the highest."""
    import urllib.request
    url = f'https://repo.maven.apache.org/maven2/{g.replace(".", "/")}/{a}/maven-metadata.xml'
    try:
        vs = re.findall(r'<version>([^<]+)</version>', urllib.request.urlopen(url).read().decode())
    except Exception:
        return v
    up = sorted((x for x in vs if cmpv(x, v) >= 0 and '-' not in x), key=cmp_to_key(cmpv))
    return up[0] if up else max(vs, key=cmp_to_key(cmpv), default=v)

def parse(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        sys.exit(f'ERROR: no POM for {g}:{a}:{v} (no such version on Maven Central?)')
    t = open(p, encoding='utf-8').read()
    t = re.sub(r'\sxmlns="[^"]+"', '', t, count=1)
    root = ET.fromstring(t)
    props = {'project.version': v, 'pom.version': v, 'project.groupId': g, 'version': v}
    for e in root.findall('properties/*'):
        props[e.tag] = (e.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    packaging = (root.findtext('packaging') or 'jar').strip()
    deps = []
    for d in root.findall('dependencies/dependency'):
        scope = (d.findtext('scope') or 'compile').strip()
        if scope not in ('compile', 'runtime') or (d.findtext('optional') or '').strip() == 'true':
            continue
        dv = sub(d.findtext('version')).strip()
        m = re.match(r'^\[([^,\]]+)(,\s*\1)?\]$', dv) or re.match(r'^[\[(]([^,]+),', dv)
        if m: dv = m.group(1)
        deps.append((sub(d.findtext('groupId')).strip(), sub(d.findtext('artifactId')).strip(), dv,
                     (d.findtext('type') or 'jar').strip(), (d.findtext('classifier') or '').strip()))
    return packaging, deps

def main(argv):
    roots, force, align, mode = [], {}, [], 'r'
    xml = '--xml' in argv
    argv = [x for x in argv if x != '--xml']
    for x in argv:
        if x in ('--force', '--align'): mode = x[2]; continue
        if mode == 'a': align.append(x); continue
        g, a, v = x.split(':')[:3]
        (roots.append((g, a, v)) if mode == 'r' else force.__setitem__((g, a), v))
    while True:
        best, aar = resolve(roots, force)
        changed = False
        for grp in align:   # like Gradle's version constraints inside AndroidX groups
            ga = [k for k in best if k[0] == grp]
            top = max((best[k] for k in ga), key=cmp_to_key(cmpv), default=None)
            for k in ga:
                if best[k] != top and force.get(k) != top:
                    force[k] = top; changed = True
        if not changed: break
    for (g, a), v in sorted(best.items()):
        t = 'aar' if (g, a) in aar else 'jar'
        if (g, a) in pomonly: continue
        if xml:
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                  + (f'<type>{t}</type>' if t != 'jar' else '')
                  + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
        else:
            print(f'{g}:{a}:{v}:{t}')

def resolve(roots, force):
    best, aar, frm = {}, set(), {}
    global pomonly
    todo = list(roots)
    while todo:
        fetch([x for x in todo])
        nxt = []
        for g, a, v in todo:
            v = force.get((g, a), v)
            if not os.path.exists(pom_path(g, a, v)):
                v = available(g, a, v)
                fetch([(g, a, v)])
            cur = best.get((g, a))
            if cur and cmpv(cur, v) >= 0: continue
            best[(g, a)] = v
            packaging, deps = parse(g, a, v)
            if packaging == 'aar': aar.add((g, a))
            if packaging == 'pom': pomonly.add((g, a))   # e.g. kotlin-stdlib-common 2.x: no jar, only deps
            else: pomonly.discard((g, a))
            for dg, da, dv, dt, dc in deps:
                if dt == 'aar': aar.add((dg, da))
                if dc: continue
                nxt.append((dg, da, force.get((dg, da), dv)))
        # re-parse packaging for chosen versions happens above; loop until fixpoint
        todo = [x for x in nxt if not best.get(x[:2]) or cmpv(best[x[:2]], x[2]) < 0]
    return best, aar

if __name__ == '__main__':
    main(sys.argv[1:])
