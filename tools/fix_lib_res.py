#!/usr/bin/env python3
"""Rewrites a library's res/ copy (under target/) from aapt2-only syntax to what aapt v1 reads.

<id name=".."/> becomes <item type="id" .../>; format is dropped from android: attr references and
repeated references in one styleable are removed; <macro> values are expanded and the macros
removed; forward "@id/" references become "@+id/"; percentage dimens become fraction items; folders
qualified for API 30 and above are dropped (the framework package here is API 29).
"""
import os
import re
import shutil
import sys

res = sys.argv[1]
for d in os.listdir(res):
    m = re.search(r"-v(\d+)$", d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))

macros = {}
for d in os.listdir(res):
    if d.startswith("values"):
        for f in os.listdir(os.path.join(res, d)):
            text = open(os.path.join(res, d, f), encoding="utf-8").read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()


def expand(text):
    return re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def fix_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        out.append(line)
    return "\n".join(out)


for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        if not f.endswith(".xml"):
            continue
        path = os.path.join(res, d, f)
        text = open(path, encoding="utf-8").read()
        new = expand(text)
        if d.startswith("values"):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", fix_styleable, new, flags=re.S)
            new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
