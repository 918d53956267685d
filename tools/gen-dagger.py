#!/usr/bin/env python3
"""A small stand-in for Dagger's code generator: reads the component interface (modules, provision methods,
inject(X) methods), the generated factories in the tree (*Factory / *_Factory / *Provider classes with
create(...) and get()), the modules' @Named/@Singleton on their provide methods, and @Inject constructors and
fields; writes the component's implementation in Dagger's generated form (Provider fields, initialize(),
DoubleCheck for @Singleton). Usage: tools/gen-dagger.py Component.java > DaggerComponent.java"""
import os, re, sys
TOP = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
ROOT = os.path.join(TOP, "src/main/java")
SKIP = ("/com/peldavik",)

def read(p): return open(p, encoding="utf-8", errors="replace").read()

# ---------- source index: simple name -> files, fq name -> file
files = []
for folder, _, names in os.walk(ROOT):
    if any(s in folder for s in SKIP): continue
    for n in names:
        if n.endswith((".java", ".kt")): files.append(os.path.join(folder, n))
STUBS = os.path.join(TOP, "stubs")
classfile = {}
for p in files:
    s = read(p)
    m = re.search(r"^package\s+([\w.`]+)", s, re.M)
    pkg = m.group(1).replace("`", "") if m else ""
    for c in re.findall(r"^(?:public\s+|internal\s+|abstract\s+|open\s+|final\s+|data\s+|sealed\s+)*(?:class|interface|object)\s+(\w+)", s, re.M):
        classfile.setdefault(pkg + "." + c, p)

def imports_of(s):
    d = {}
    for i in re.findall(r"^import\s+([\w.]+)(?:\s+as\s+(\w+))?;?\s*$", s, re.M):
        d[i[1] or i[0].split(".")[-1]] = i[0]
    return d

def pkg_of(s):
    m = re.search(r"^package\s+([\w.`]+)", s, re.M); return m.group(1).replace("`", "") if m else ""

KT = {"String": "java.lang.String", "Int": "int", "Boolean": "boolean", "Long": "long", "Any": "java.lang.Object"}
def resolve(t, s):
    t = t.strip().rstrip("?").strip()
    base = re.sub(r"<.*", "", t).strip()
    if base in KT: return KT[base]
    if "." in base and base.split(".")[0][0].islower(): return t
    imp = imports_of(s)
    first = base.split(".")[0]
    if first in imp: return t.replace(first, imp[first], 1)
    cand = pkg_of(s) + "." + base
    if cand in classfile: return t.replace(base, cand, 1)
    for jl in ("android.content.Context", "android.app.Application"):
        if jl.endswith("." + base): return jl
    return t.replace(base, cand, 1)

def strip_generics(t): return re.sub(r"<.*", "", t).strip()

# ---------- factories
def inject_ctor_early(t):
    p = classfile.get(t)
    if not p: return None
    s = read(p); simple = t.split(".")[-1]
    m = re.search(r"class\s+%s\s*(?:<[^>]*>)?\s*@Inject\s+constructor\s*\(" % simple, s) or \
        re.search(r"@Inject\s+(?:public\s+)?%s\s*\(" % simple, s)
    if not m: return None
    i = m.end(); depth = 1; j = i
    while depth and j < len(s):
        if s[j] == "(": depth += 1
        elif s[j] == ")": depth -= 1
        j += 1
    return [(a, named(a)) for a in re.split(r",(?![^<(]*[>)])", s[i:j-1]) if a.strip()]

class Binding:
    def __init__(s, **k): s.__dict__.update(k)

def named(text):
    m = re.search(r'@(?:javax\.inject\.)?Named\(\s*(?:value\s*=\s*)?"([^"]+)"\s*\)', text)
    return m.group(1) if m else None

def module_method(module_fq, method):
    p = classfile.get(module_fq)
    if not p: return None, []
    s = read(p)
    m = re.search(r"((?:\s*@[\w.]+(?:\([^)]*\))?\s*)*)\s*(?:public\s+|private\s+|protected\s+|static\s+|open\s+|internal\s+)*(?:fun\s+%s|[\w.<>, ?]+\s+%s)\s*\(" % (method, method), s)
    if not m: return None, []
    annos = m.group(1)
    # params
    i = m.end(); depth = 1; j = i
    while depth and j < len(s):
        if s[j] == "(": depth += 1
        elif s[j] == ")": depth -= 1
        j += 1
    params = [a for a in re.split(r",(?![^<(]*[>)])", s[i:j-1]) if a.strip()]
    # method annotations may also sit on lines above: look back a few lines
    head = s[max(0, m.start()-400):m.start()+len(annos)]
    block = head.split("}")[-1].split(";")[-1]
    return dict(named=named(block), singleton="@Singleton" in block), [named(a) for a in params]

bindings = []
for p in files:
    if not p.endswith(".java"): continue
    s = read(p)
    if not re.search(r"implements\s+(dagger\.internal\.)?(Provider|Factory)\b", s): continue
    pkg = pkg_of(s)
    cm = re.search(r"public\s+(?:final\s+)?class\s+(\w+)", s)
    if not cm: continue
    fq = pkg + "." + cm.group(1)
    g = re.search(r"public\s+([\w.<>, ?]+?)\s+get\(\)", s)
    if not g: continue
    typ = resolve(g.group(1), s)
    c = re.search(r"public\s+static\s+\w+(?:<[^>]*>)?\s+create\(([^)]*)\)", s, re.S)
    if not c: continue
    params = []
    for a in re.split(r",(?![^<]*>)", c.group(1)):
        a = " ".join(a.split())
        if not a: continue
        t, nm = a.rsplit(" ", 1)
        params.append(resolve(t, s))
    module = None; deps = []
    for t in params:
        if strip_generics(t).endswith("Provider") or strip_generics(t) == "javax.inject.Provider":
            inner = re.search(r"<(.*)>", t)
            deps.append(resolve(inner.group(1), s) if inner else "?")
        else:
            module = strip_generics(t)
    mm = re.search(r"(?:instance|module)\.(\w+)\(", s)
    qual, pquals, single = None, [None]*len(deps), False
    if module and mm:
        info, pq = module_method(module, mm.group(1))
        if info:
            qual, single = info["named"], info["singleton"]
            # module params that are not instances map onto provider params in order
            if len(pq) == len(deps): pquals = pq
    elif not module:
        tp = classfile.get(strip_generics(typ))
        single = bool(tp and re.search(r"@Singleton\s*(?:public\s+|open\s+)?(?:final\s+)?class", read(tp)))
        ic = inject_ctor_early(strip_generics(typ))
        if ic and len(ic) == len(deps): pquals = [q for _, q in ic]
    bindings.append(Binding(key=(strip_generics(typ), qual), factory=fq, module=module, deps=list(zip(deps, pquals)),
                            singleton=single, file=p))

# static-only factories (no Provider wrapper: "public static T provide(Module instance, A a, ...)" calling
# instance.method(...)): the component calls them in a lambda, as Dagger's inlined form does; only for keys
# that no full factory binds
full = set(b.key for b in bindings)
for p in files:
    if not p.endswith(".java"): continue
    s = read(p)
    if re.search(r"implements\s+(dagger\.internal\.)?(Provider|Factory)\b", s): continue
    if not re.search(r"public\s+final\s+class\s+\w+(Factory|Provider)\b", s): continue
    pkg = pkg_of(s)
    cm = re.search(r"public\s+(?:final\s+)?class\s+(\w+)", s)
    for m in re.finditer(r"public\s+static\s+([\w.<>, ?]+?)\s+(\w+)\(([^)]*)\)\s*\{\s*return\s+(?:(?:dagger\.internal\.)?Preconditions\.checkNotNullFromProvides\()?\s*instance\.(\w+)\(", s, re.S):
        ps = [" ".join(x.split()) for x in re.split(r",(?![^<]*>)", m.group(3)) if x.strip()]
        if not ps: continue
        module = strip_generics(resolve(ps[0].rsplit(" ", 1)[0], s))
        deps = [resolve(x.rsplit(" ", 1)[0], s) for x in ps[1:]]
        typ = resolve(m.group(1), s)
        info, pq = module_method(module, m.group(4))
        if not info: continue
        key = (strip_generics(typ), info["named"])
        if key in full: continue
        bindings.append(Binding(key=key, factory=pkg + "." + cm.group(1), module=module,
                                deps=list(zip(deps, pq if len(pq) == len(deps) else [None]*len(deps))),
                                singleton=info["singleton"], file=p, static=m.group(2)))

# ---------- component
comp_path = sys.argv[1]
cs = read(comp_path)
cpkg = pkg_of(cs)
cname = re.search(r"interface\s+(\w+)", cs).group(1)
mods = [resolve(m.strip().replace(".class", ""), cs) for m in re.search(r"modules\s*=\s*\{([^}]*)\}", cs).group(1).split(",") if m.strip()]
body = cs[cs.index("interface " + cname):]
body = re.sub(r"interface\s+Builder\s*\{.*?\n\s*\}", "", body, flags=re.S)
methods = re.findall(r"^\s+([\w.<>]+)\s+(\w+)\(([^)]*)\);", body, re.M)

avail = [b for b in bindings if b.module is None or b.module in mods]
index = {}
for b in avail: index.setdefault(b.key, []).append(b)
instance = {("android.app.Application", None): "applicationParam"}

out_fields, out_init, names, errors = [], [], {}, []
def fieldname(key):
    base = strip_generics(key[0]).split(".")[-1]
    n = "provide" + base + "Provider" if key[1] is None else re.sub(r"\W", "_", key[1].split(".")[-1]) + base + "Provider"
    n = n[0].lower() + n[1:]
    while n in names.values(): n += "2"
    return n

def inject_ctor(t):
    p = classfile.get(t)
    if not p: return None
    s = read(p)
    simple = t.split(".")[-1]
    m = re.search(r"class\s+%s\s*(?:<[^>]*>)?\s*@Inject\s+constructor\s*\(" % simple, s) or \
        re.search(r"@Inject\s+(?:public\s+)?%s\s*\(" % simple, s)
    if not m: return None
    i = m.end(); depth = 1; j = i
    while depth and j < len(s):
        if s[j] == "(": depth += 1
        elif s[j] == ")": depth -= 1
        j += 1
    ps = []
    for a in re.split(r",(?![^<(]*[>)])", s[i:j-1]):
        a = " ".join(a.split())
        if not a: continue
        q = named(a); a = re.sub(r"@\w+(\([^)]*\))?\s*", "", a)
        if ":" in a: ps.append((resolve(a.split(":")[1], s), q))
        else: ps.append((resolve(a.rsplit(" ", 1)[0], s), q))
    single = bool(re.search(r"@Singleton\s*(?:public\s+)?(?:open\s+)?(?:final\s+)?class\s+%s\b" % simple, s))
    return ps, single

def provider(key, stack=()):
    key = (strip_generics(key[0]), key[1])
    if key in names: return names[key]
    if key in instance:
        n = fieldname(key); names[key] = n
        out_fields.append((strip_generics(key[0]), n)); out_init.append("this.%s = InstanceFactory.create(%s);" % (n, instance[key])); return n
    if key in stack: errors.append("cycle at %s" % (key,)); return "null"
    cands = index.get(key, [])
    if len(cands) > 1:
        pick = [b for b in cands if b.module]
        cands = pick if len(pick) == 1 else cands
    if len(cands) == 1:
        b = cands[0]
        args = []
        if b.module: args.append(modparam(b.module))
        for t, q in b.deps: args.append(provider((t, q), stack + (key,)))
        call = "%s.create(%s)" % (b.factory, ", ".join(args))
        if getattr(b, "static", None):
            call = "() -> %s.%s(%s)" % (b.factory, b.static, ", ".join(args[:1] + [x + ".get()" for x in args[1:]]))
        n = fieldname(key); names[key] = n
        out_fields.append((key[0], n))
        out_init.append("this.%s = %s;" % (n, "DoubleCheck.provider(%s)" % call if b.singleton else call))
        return n
    if len(cands) > 1:
        errors.append("ambiguous %s: %s" % (key, [c.factory for c in cands])); return "null"
    ic = inject_ctor(key[0])
    if ic:
        ps, single = ic
        args = [provider(pq, stack + (key,)) + ".get()" for pq in ps]
        n = fieldname(key); names[key] = n
        out_fields.append((key[0], n))
        lam = "() -> new %s(%s)" % (key[0], ", ".join(args))
        out_init.append("this.%s = %s;" % (n, "DoubleCheck.provider(%s)" % lam if single else lam))
        return n
    errors.append("missing binding %s (needed by %s)" % (key, stack[-1] if stack else "component"))
    # an identifier that doesn't exist: the file fails to compile until the binding is there
    return "MISSING_BINDING_" + re.sub(r"\W", "_", key[0]) + ("__" + re.sub(r"\W", "_", key[1]) if key[1] else "")

modparams = {}
def modparam(m):
    modparams.setdefault(m, m.split(".")[-1][0].lower() + m.split(".")[-1][1:] + "Param"); return modparams[m]

def injection(t, name, pn):
    p = classfile.get(t); fields = []; k = t
    while p:  # the class and its superclasses in the tree (Dagger injects inherited @Inject fields too)
        s = read(p)
        for a in re.finditer(r"@Inject\s+(?:@\w+(?:\([^)]*\))?\s+)*(?:public\s+)?(?:lateinit\s+var\s+(\w+)\s*:\s*([\w.<>]+)|([\w.<>]+)\s+(\w+)\s*;)", s):
            if a.group(1): fields.append((a.group(1), resolve(a.group(2), s)))
            else: fields.append((a.group(4), resolve(a.group(3), s)))
        sup = re.search(r"class\s+%s\b[^{]*?(?:\bextends\s+|\)?\s*:\s*)([\w.]+)" % k.split(".")[-1], s)
        k = resolve(sup.group(1), s) if sup else None
        p = classfile.get(k) if k else None
    return (t, name, pn, [(f, provider((ft, None), (("inject", t),))) for f, ft in fields])

def subcomponent(ret):
    """A provision method that returns the builder interface nested in another interface (its build() gives
    that interface): a subcomponent with no modules of its own, whose inject methods use the parent's graph."""
    outer, _, inner = ret.rpartition(".")
    p = classfile.get(outer)
    if not p: return None
    s = read(p)
    if not re.search(r"interface\s+%s\b[^{]*\{[^}]*\bbuild\(\)" % inner, s): return None
    head = s[:re.search(r"interface\s+%s\b" % inner, s).start()]
    found = []
    for m in re.finditer(r"fun\s+(\w+)\s*\(\s*(\w+)\s*:\s*([\w.]+)\s*\)", head):  # Kotlin
        found.append(injection(resolve(m.group(3), s), m.group(1), m.group(2)))
    for m in re.finditer(r"^\s+void\s+(\w+)\s*\(\s*([\w.]+)\s+(\w+)\s*\)\s*;", head, re.M):  # Java
        found.append(injection(resolve(m.group(2), s), m.group(1), m.group(3)))
    return outer, inner, found

provision, injections, subcomponents = [], [], []
for ret, name, args in methods:
    if ret == "void" and name == "inject":
        t = resolve(args.split()[0], cs)
        injections.append(injection(t, "inject", args.split()[1]))
    elif ret != "void" and not args.strip() and ret.endswith("Builder") and subcomponent(resolve(ret, cs)):
        subcomponents.append((name,) + subcomponent(resolve(ret, cs)))
    elif ret != "void" and not args.strip():
        provision.append((resolve(ret, cs), name, provider((resolve(ret, cs), None))))

print("// generated by tools/gen-dagger.py from %s" % os.path.basename(comp_path), file=sys.stderr)
for e in errors: print("ERROR", e, file=sys.stderr)
w = sys.stdout.write
w("package %s;\n\n" % cpkg)
w("import dagger.internal.DoubleCheck;\nimport dagger.internal.InstanceFactory;\nimport dagger.internal.Preconditions;\n\nimport javax.inject.Provider;\n\n")
w("/**\n * Generated form of the %s component. Singletons are wrapped in DoubleCheck, so each is built once,\n * on first use.\n */\n" % cname)
w("public final class Dagger%s implements %s {\n" % (cname, cname))
for t, n in out_fields: w("  private Provider<%s> %s;\n\n" % (t, n))
allmods = [m for m in mods]
ctorps = ", ".join(["%s %s" % (m, modparam(m)) for m in allmods] + ["android.app.Application applicationParam"])
callps = ", ".join([modparam(m) for m in allmods] + ["applicationParam"])
w("  private Dagger%s(%s) {\n    initialize(%s);\n  }\n\n" % (cname, ctorps, callps))
w("  public static %s.Builder builder() {\n    return new Builder();\n  }\n\n" % cname)
w("  @SuppressWarnings(\"unchecked\")\n  private void initialize(%s) {\n" % ", ".join("final " + x for x in ctorps.split(", ")))
for l in out_init: w("    %s\n" % l)
w("  }\n\n")
for t, name, n in provision:
    w("  @Override\n  public %s %s() {\n    return %s.get();\n  }\n\n" % (t, name, n))
for t, mname, pn, fs in injections:
    w("  @Override\n  public void %s(%s %s) {\n" % (mname, t, pn))
    for f, n in fs: w("    %s.%s = %s.get();\n" % (pn, f, n))
    w("  }\n\n")
for name, outer, inner, injs in subcomponents:
    simple = outer.split(".")[-1]
    w("  @Override\n  public %s.%s %s() {\n    return new %sBuilder();\n  }\n\n" % (outer, inner, name, simple))
    w("  private final class %sBuilder implements %s.%s {\n" % (simple, outer, inner))
    w("    @Override\n    public %s build() {\n      return new %sImpl();\n    }\n  }\n\n" % (outer, simple))
    w("  private final class %sImpl implements %s {\n    private %sImpl() {\n    }\n\n" % (simple, outer, simple))
    for t, mname, pn, fs in injs:
        w("    @Override\n    public void %s(%s %s) {\n" % (mname, t, pn))
        for f, n in fs: w("      %s.%s = %s.get();\n" % (pn, f, n))
        w("    }\n\n")
    w("  }\n\n")
w("  private static final class Builder implements %s.Builder {\n" % cname)
ctxmod = [m for m in allmods if m.endswith("ContextModule")]
for m in ctxmod: w("    private %s %s;\n\n" % (m, modparam(m)))
w("    private android.app.Application application;\n\n")
w("    @Override\n    public Builder application(android.app.Application application) {\n      this.application = Preconditions.checkNotNull(application);\n      return this;\n    }\n\n")
for m in ctxmod:
    w("    @Override\n    public Builder contextModule(%s module) {\n      this.%s = Preconditions.checkNotNull(module);\n      return this;\n    }\n\n" % (m, modparam(m)))
w("    /** Both the Application and the ContextModule must be set before this call. */\n    @Override\n    public %s build() {\n" % cname)
for m in ctxmod: w("      Preconditions.checkBuilderRequirement(%s, %s.class);\n" % (modparam(m), m))
w("      Preconditions.checkBuilderRequirement(application, android.app.Application.class);\n")
w("      // Modules with a no-argument constructor need no setter: the builder makes them.\n")
w("      return new Dagger%s(%s, application);\n    }\n  }\n}\n" % (cname, ", ".join(modparam(m) if m in ctxmod else "new %s()" % m for m in allmods)))
