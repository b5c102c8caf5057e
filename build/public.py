#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each string, view id and colour that the app's resources
define to the number that ResourceIds, ViewIds and ColorResources hold (the first commit's id tables,
read directly and by reflection). A pinned view id also gets its <item type="id">. Run by build/aapt.sh."""
import glob, os, re, sys

root = sys.argv[1] if len(sys.argv) > 1 else "."
java = os.path.join(root, "src/main/java/com/melsalor/weather")
res = os.path.join(root, "src/main/res")

def table(name):
    text = open(os.path.join(java, name + ".java"), encoding="utf-8").read()
    return {n: "0x%08x" % int(v, 0) for n, v in re.findall(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)", text)}

tables = {"string": table("ResourceIds"), "id": table("ViewIds"), "color": table("ColorResources")}
defined = {t: set() for t in tables}
for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
    if os.path.basename(path) == "public.xml":
        continue
    text = open(path, encoding="utf-8").read()
    for t in ("string", "color"):
        defined[t].update(re.findall(r"<%s\s+name=\"(\w+)\"" % t, text))
    defined["id"].update(re.findall(r"@\+id/(\w+)", text))
    for a, b in re.findall(r"<item\s+(?:type=\"id\"\s+name=\"(\w+)\"|name=\"(\w+)\"\s+type=\"id\")", text):
        defined["id"].add(a or b)

lines = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Made by build/public.py from the id tables; don't edit. -->", "<resources>"]
for t in ("string", "id", "color"):
    for name in sorted(defined[t] & set(tables[t])):
        if t == "id":
            lines.append('    <item type="id" name="%s" />' % name)
        lines.append('    <public type="%s" name="%s" id="%s" />' % (t, name, tables[t][name]))
lines.append("</resources>")
out = os.path.join(res, "values", "public.xml")
new = "\n".join(lines) + "\n"
if not os.path.exists(out) or open(out, encoding="utf-8").read() != new:
    open(out, "w", encoding="utf-8").write(new)
