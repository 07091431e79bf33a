#!/usr/bin/env bash
# Builds the Android resource table with Debian's aapt2 and puts every AAR's classes on the class path.
# Run by maven-antrun-plugin in generate-sources (see pom.xml).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OWN_R="src/main/java/com/ralvobex/R.java src/main/java/com/brinoria/diya_library/R.java src/main/java/androidx/viewpager/R.java"

mkdir -p "$T/aar-x" "$T/res-flat" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# Each AAR: unpack it once, put its classes.jar and libs/*.jar into target/classes, compile its res.
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$T/res-flat/$name.zip"
    fi
    touch "$dir/.done"
  fi
done

# The app's own resources.
rm -f "$T/res-flat/app.zip"
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"

# Pin every id that the committed R classes hold.
python3 - $OWN_R > "$T/stable-ids.txt" <<'PY'
import glob, re, sys
# A library style such as TextAppearance.Compat.Notification stands in R as TextAppearance_Compat_Notification;
# the app's own styles are written with the underscores that R gives.
own_styles = set(re.findall(r'<style name="([^"]+)"', ''.join(open(v).read() for v in glob.glob('src/main/res/values*/*.xml'))))
for f in sys.argv[1:]:
    kind = None
    for line in open(f):
        m = re.search(r'public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'public static (?:final )?int (\w+) = (-?\d+);', line)
        if m and kind != 'styleable':
            name = m.group(1)
            if kind == 'style' and name not in own_styles:
                name = name.replace('_', '.')
            print('com.ralvobex:%s/%s = 0x%08x' % (kind, name, int(m.group(2))))
PY

# Every AAR package that has resources gets its R class.
packages=$(for d in "$T"/aar-x/*/; do
  n=$(basename "$d"); [ -f "$T/res-flat/$n.zip" ] || continue
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1
done | sort -u | grep -v -x -e androidx.viewpager -e com.ralvobex -e com.brinoria.diya_library | paste -sd: -)

libs=()
for z in "$T"/res-flat/*.zip; do [ "$(basename "$z")" = app.zip ] || libs+=(-R "$z"); done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --java "$T/generated-sources/r" --extra-packages "$packages" --auto-add-overlay --non-final-ids \
  --stable-ids "$T/stable-ids.txt" "$T/res-flat/app.zip" "${libs[@]}"
# The committed R classes of these packages are the compiled ones.
rm -rf "$T/generated-sources/r/com/ralvobex" "$T/generated-sources/r/com/brinoria" "$T/generated-sources/r/androidx/viewpager"

# Robolectric reads the linked table and the manifest.
top=$(pwd)
mkdir -p "$T/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$top/$T/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/$T/assets
android_custom_package=com.ralvobex
PROPS
