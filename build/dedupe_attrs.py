# Drops a second <attr> of the same name inside one <declare-styleable>: Debian's aapt refuses the repeat.
import re, sys
for path in sys.argv[1:]:
    text = open(path, encoding='utf-8').read()
    def block(m):
        seen = set()
        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', attr, m.group(0))
    new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', block, text, flags=re.S)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
