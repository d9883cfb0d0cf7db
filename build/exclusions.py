#!/usr/bin/env python3
"""Recomputes the compiler's exclusion list in pom.xml: javac over every source (src/main/java,
stubs/, generated R), dropping first-commit files with errors until the rest compiles; errors in
other files (new classes, stubs) are printed, since those must compile. Run from the project's root
after `mvn -q generate-sources` (it needs target/aar unpacked and target/generated-sources/r):
    python3 build/exclusions.py [--write]
"""
import collections, os, re, subprocess, sys, tempfile

ROOT = os.path.abspath(os.path.dirname(__file__) + '/..')
os.chdir(ROOT)
first_commit = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True,
                              text=True, check=True).stdout.split()[-1]
first = set(f[len('src/main/java/'):] for f in subprocess.run(
    ['git', 'ls-tree', '-r', '--name-only', first_commit, 'src/main/java'], capture_output=True,
    text=True, check=True).stdout.split() if f.endswith('.java'))
out = tempfile.mkdtemp()
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + out + '/cp'],
               check=True)
cp = ':'.join([ROOT + '/target/aar-classes'] + [p for p in open(out + '/cp').read().split(':')
                                                  if p.endswith('.jar')])
# The AARs' classes, apart from the classes that the build compiles into target/classes.
subprocess.run('mkdir -p target/aar-classes && for j in target/aar/*/classes.jar target/aar/*/libs/*.jar; '
               'do if [ -f "$j" ]; then unzip -qo "$j" -d target/aar-classes; fi; done', shell=True, check=True)
keep = set()
for d in ('src/main/java', 'stubs', 'target/generated-sources/r'):
    for dd, _, fs in os.walk(d):
        keep |= {os.path.join(dd, f) for f in fs if f.endswith('.java')}
errors = collections.defaultdict(list)
while True:
    open(out + '/args', 'w').write('\n'.join(sorted(keep)))
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '1000000', '-d', out + '/classes',
                        '-cp', cp, '-encoding', 'UTF-8', '--release', '17', '@' + out + '/args'],
                       capture_output=True, text=True)
    bad = set()
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*)$', r.stderr, re.M):
        f = m.group(1)[len('src/main/java/'):] if m.group(1).startswith('src/main/java/') else None
        if f in first:
            bad.add(m.group(1))
            errors[f].append(m.group(3))
        else:
            print('error in a file that is not a first-commit file:', m.group(0))
    if not bad:
        break
    keep -= bad
excluded = sorted(f for f in first if 'src/main/java/' + f not in keep and os.path.exists('src/main/java/' + f))
present = sum(1 for f in first if os.path.exists('src/main/java/' + f))
print(f'{present - len(excluded)} of {present} first-commit files compile; {len(excluded)} excluded')
if '--write' in sys.argv:
    pom = open('pom.xml').read()
    body = ''.join(f'            <exclude>{e}</exclude>\n' for e in excluded)
    pom = re.sub(r'(<!-- First-commit files that do not compile yet.*?-->\n\s*<excludes>\n).*?(\s*</excludes>)',
                 lambda m: m.group(1) + body.rstrip('\n') + m.group(2), pom, count=1, flags=re.S)
    open('pom.xml', 'w').write(pom)
