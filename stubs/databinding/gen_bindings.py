#!/usr/bin/env python3
"""Stand-in for the data-binding compiler: writes XxxBinding/XxxBindingImpl for the data-binding layouts that the
DataBinderMapperImpl sources name and that the sources do not hold, BR for each mapper package, and the app-level
androidx.databinding.DataBinderMapperImpl.
Usage: gen_bindings.py <layout dir> <java source root> <output dir>"""
import os, re, sys
import xml.etree.ElementTree as ET

A = "{http://schemas.android.com/apk/res/android}"
VIEW_PKG = {"View": "android.view", "ViewStub": "android.view", "SurfaceView": "android.view",
            "TextureView": "android.view", "WebView": "android.webkit"}
NO_FIELD = {"fragment", "merge", "requestFocus", "tag"}


def write(out, pkg, cls, text):
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, cls + ".java"), "w") as f:
        f.write(f"package {pkg};\n\n{text}")


def java_type(el):
    name = el.get("class") if el.tag == "view" and el.get("class") else el.tag
    if name in ("view", "include"):
        return "android.view.View"
    return name if "." in name else f"{VIEW_PKG.get(name, 'android.widget')}.{name}"


def views(root):
    """(slot, field, type, id reference or None) per bound view: root 0, `binding_N` tags N, then ids in order."""
    found, seen, by_id = [], set(), []
    for el in root.iter():
        ref, tag = el.get(A + "id"), el.get(A + "tag") or ""
        if el.tag in NO_FIELD or el is not root and not ref and not tag.startswith("binding_"):
            continue
        name = ref.split("/")[-1] if ref else None
        if name and name in seen:
            continue
        seen.add(name)
        field = name and re.sub(r"_(\w)", lambda m: m.group(1).upper(), name)
        ref = name and ("android.R.id." if ref.startswith("@android:") else "R.id.") + name
        if el is root:
            found.append((0, field, java_type(el), None))
        elif tag.startswith("binding_"):
            found.append((int(tag[8:]), field, java_type(el), None))
        else:
            by_id.append((field, java_type(el), ref))
    nxt = max(s for s, *_ in found) + 1
    return found + [(nxt + i, f, t, r) for i, (f, t, r) in enumerate(by_id)]


def binding(pkg, rpkg, cls, layout, bound):
    fields = sorted((f, t, s) for s, f, t, _ in bound if f)
    b = f"{cls}Binding"
    decl = "".join(f"  @NonNull\n  public final {t} {f};\n\n" for f, t, _ in fields)
    params = "".join(f", {t} {f}" for f, t, _ in fields)
    assign = "".join(f"    this.{f} = {f};\n" for f, _, _ in fields)
    write(OUT, pkg, b, f"""import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import {rpkg}.R;

public abstract class {b} extends ViewDataBinding {{
{decl}  protected {b}(Object _bindingComponent, View _root, int _localFieldCount{params}) {{
    super(_bindingComponent, _root, _localFieldCount);
{assign}  }}

  @NonNull
  public static {b} inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {{
    return ViewDataBinding.<{b}>inflateInternal(inflater, R.layout.{layout}, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }}

  @NonNull
  public static {b} inflate(@NonNull LayoutInflater inflater) {{
    return inflate(inflater, null, false);
  }}

  public static {b} bind(@NonNull View view) {{
    return ({b}) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.{layout});
  }}
}}
""")
    puts = "".join(f"        sViewsWithIds.put({r}, {s});\n" for s, _, _, r in bound if r)
    args = "".join(f"\n            , ({t}) bindings[{s}]" for f, t, s in fields)
    untag = "".join(f"        ((View) bindings[{s}]).setTag(null);\n" for s, _, _, r in bound if not r)
    size = max(s for s, *_ in bound) + 1
    write(OUT, pkg, b + "Impl", f"""import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import {rpkg}.R;

public class {b}Impl extends {b} {{
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {{
{puts}    }}

    public {b}Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {{
        this(bindingComponent, root, mapBindings(bindingComponent, root, {size}, null, sViewsWithIds));
    }}

    private {b}Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {{
        super(bindingComponent, root, 0{args});
{untag}        setRootTag(root);
        invalidateAll();
    }}

    @Override
    public void invalidateAll() {{
        synchronized(this) {{
            mDirtyFlags = 0x1L;
        }}
        requestRebind();
    }}

    @Override
    public boolean hasPendingBindings() {{
        synchronized(this) {{
            return mDirtyFlags != 0;
        }}
    }}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {{
        return true;
    }}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {{
        return false;
    }}

    @Override
    protected void executeBindings() {{
        synchronized(this) {{
            mDirtyFlags = 0;
        }}
    }}

    private long mDirtyFlags = 0xffffffffffffffffL;
}}
""")


def main(layouts, src, out):
    global OUT
    OUT = out
    mappers = []
    for d, _, files in os.walk(src):
        if "DataBinderMapperImpl.java" not in files:
            continue
        text = open(os.path.join(d, "DataBinderMapperImpl.java")).read()
        rpkg = re.search(r"^package ([\w.]+);", text, re.M).group(1)
        mappers.append(rpkg)
        pkgs = dict((c, p) for p, c in re.findall(r"^import ([\w.]+)\.(\w+)BindingImpl;", text, re.M))
        for layout, cls in re.findall(r'"layout/(\w+)_0"\.equals\(tag\)\) \{\s*return new (\w+)BindingImpl', text):
            pkg = pkgs[cls]
            path = os.path.join(layouts, layout + ".xml")
            if os.path.exists(os.path.join(src, *pkg.split("."), cls + "Binding.java")) or not os.path.exists(path):
                continue
            root = ET.parse(path).getroot()
            if root.get(A + "tag") == f"layout/{layout}_0":
                binding(pkg, rpkg, cls, layout, views(root))
        if not os.path.exists(os.path.join(src, *rpkg.split("."), "BR.java")):
            write(out, rpkg, "BR", "public class BR {\n  public static final int _all = 0;\n\n  public static final int nativeSize = 1;\n}\n")
    adds = "".join(f"    addMapper(new {m}.DataBinderMapperImpl());\n" for m in sorted(mappers))
    write(out, "androidx.databinding", "DataBinderMapperImpl",
          f"public class DataBinderMapperImpl extends MergedDataBinderMapper {{\n  DataBinderMapperImpl() {{\n{adds}  }}\n}}\n")


if __name__ == "__main__":
    main(*sys.argv[1:4])
