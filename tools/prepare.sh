#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AARs, links the resources with Debian's aapt,
# compiles the R classes, puts every AAR's classes on the class paths and links the sources to build.
# Usage: prepare.sh BASEDIR TARGETDIR WHOLE(true|false) [ALSO: a file listing more files to build]
set -euo pipefail
base=$1; target=$2; whole=${3:-false}; also=${4:-none}
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes"

# 1. Unpack the AARs once (main and test), fix their resources for aapt v1, put their classes on the class paths.
unpack() { # dir-of-aars dest-root classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dest="$2/$name"
    [ -f "$dest/.done" ] && continue
    rm -rf "$dest"; mkdir -p "$dest"; (cd "$dest" && jar xf "$aar")
    if [ -f "$dest/classes.jar" ]; then (cd "$3" && jar xf "$dest/classes.jar"); fi
    for j in "$dest"/libs/*.jar; do [ -e "$j" ] && (cd "$3" && jar xf "$j"); done
    [ -d "$dest/res" ] && python3 "$base/tools/fix_lib_res.py" "$dest/res"
    touch "$dest/.done"
  done
}
unpack "$target/aar-files/main" "$target/aars" "$target/classes"
unpack "$target/aar-files/test" "$target/test-aars" "$target/test-classes"
rm -rf "$target/classes/META-INF/"*.SF "$target/classes/META-INF/"*.RSA "$target/classes/META-INF/"*.DSA

# 2. A one-attribute framework package for android:lStar (API 31), which the API 29 framework-res.apk lacks.
extra="$target/framework-extra.apk"
if [ ! -f "$extra" ]; then
  d="$target/framework-extra"; mkdir -p "$d/res/values"
  cat > "$d/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
  cat > "$d/res/values/public.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$d/AndroidManifest.xml" -S "$d/res" -I "$fw" -F "$extra"
fi

# 3. Link the app's and the libraries' resources; R for app.beer and every library package that has resources.
resargs=(); pkgs=()
# Consumers before the libraries they build on: earlier folders win in aapt's overlay.
for dir in $(ls -d "$target"/aars/*/ | awk '{ p = /material-|lottie-|progressview|transformationlayout|fastscroll|shimmer/ ? 0 : /constraintlayout|preference|play-services|billing|firebase|media3|media-/ ? 1 : /appcompat-[0-9]/ ? 2 : /appcompat-resources/ ? 3 : /core-[0-9]/ ? 5 : 4; print p "\t" $0 }' | sort -k1,1n -k2 | cut -f2); do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resargs+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
extras=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$target/r-new"; mkdir -p "$target/r-new"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" -A "$base/src/main/assets" \
  -I "$fw" -I "$extra" --extra-packages "$extras" \
  -J "$target/r-new" -F "$target/resources.ap_" 2> "$target/aapt.log" || { grep -v "^ResourceType\|nothing matches overlay" "$target/aapt.log"; exit 1; }
# Compile the R classes only when they changed.
sum=$(find "$target/r-new" -name R.java -print0 | sort -z | xargs -0 cat | md5sum | cut -d' ' -f1)
if [ "$sum" != "$(cat "$target/r.sum" 2>/dev/null)" ]; then
  find "$target/r-new" -name R.java > "$target/r-files.txt"
  javac -nowarn -proc:none -d "$target/classes" @"$target/r-files.txt"
  echo "$sum" > "$target/r.sum"
fi

# 4. Robolectric finds the manifest and the resource package through this file.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=app.beer
PROPS

# 5. The sources to build: src/main/java and stubs/, less not-yet-built.txt (unless WHOLE).
src="$target/src-build"; rm -rf "$src"; mkdir -p "$src"
python3 - "$base" "$src" "$whole" "$also" <<'PY'
import os, sys
base, src, whole, also = sys.argv[1:5]
skip = set()
if whole != "true":
    for line in open(os.path.join(base, "not-yet-built.txt")):
        line = line.split("\t")[0].strip()
        if line and not line.startswith("#"):
            skip.add(line)
if also != "none":
    skip -= {line.strip() for line in open(also)}
for root in ("src/main/java", "stubs"):
    top = os.path.join(base, root)
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            rel = os.path.relpath(os.path.join(d, f), base)
            if rel in skip:
                continue
            link = os.path.join(src, os.path.relpath(os.path.join(d, f), top)) if root != "stubs" else os.path.join(src, "stubs", os.path.relpath(os.path.join(d, f), top))
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(os.path.join(d, f), link)
PY
