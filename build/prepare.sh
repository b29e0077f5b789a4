#!/usr/bin/env bash
# Build step run by Maven (generate-sources): sources to compile, AAR classes, resources and R.
#  1. copies src/main/java less the paths in build/excluded.txt, and src/main/dispatch, to target/gen-src/main
#  2. unpacks each AAR's classes.jar and libs/*.jar into target/aar-classes, linked afresh into target/classes
#     each build (Maven puts no AAR on a class path)
#  3. links src/main/res with every AAR's res/ through Debian's aapt: R.java for the app and each library,
#     target/resources.ap_, and Robolectric's test_config.properties pointing at them
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/gen-src/main && mkdir -p $T/gen-src/main
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
{ grep -v '^\s*#' build/excluded.txt || true; } | sed '/^\s*$/d' | sort > $T/excluded.sorted
comm -23 $T/all-sources.txt $T/excluded.sorted > $T/included.txt
(cd src/main/java && tar cf - -T ../../../$T/included.txt) | (cd $T/gen-src/main && tar xf -)
# The app's cases of the R8-merged dispatchers; their first-commit copies in src/main/java stay left out
# (a copy there is left out while excluded.txt names it as dispatch/<path>)
(cd src/main/dispatch && find . -type f | sed 's|^\./||') | while read -r f; do
  grep -qx "dispatch/$f" $T/excluded.sorted || { mkdir -p "$(dirname "$T/gen-src/main/$f")"; cp "src/main/dispatch/$f" "$T/gen-src/main/$f"; }
done

if [ ! -f $T/aar-classes/.unpacked-v3 ]; then
  for f in $T/aar-files/*.aar; do
    n=$(basename "$f" .aar); mkdir -p $T/aar/$n
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d $T/aar/$n 2>/dev/null || true
  done
  for d in $T/aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes -x 'META-INF/*' >/dev/null 2>&1 || true
      # Kotlin finds a library's top-level functions (viewModelScope, lifecycleScope...) through its .kotlin_module
      [ -f "$j" ] && unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/aar-classes >/dev/null 2>&1 || true
    done
  done
  mkdir -p $T/aar-classes && touch $T/aar-classes/.unpacked-v3
fi
# A fresh output folder each build, holding the library classes only, so no class of a left-out file lingers
rm -rf $T/classes && mkdir -p $T/aar-classes && cp -al $T/aar-classes $T/classes

packages=()
resdirs=()
rm -rf $T/aar-res && mkdir -p $T/aar-res
for d in $T/aar/*/; do
  n=$(basename "$d")
  pkg=$([ -f "$d/AndroidManifest.xml" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 || true)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" $T/aar-res/$n
    # Debian's aapt (Android 10) reads neither <id name=".."/> nor the API-31 attribute android:lStar
    find $T/aar-res/$n -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' -e 's/ android:lStar="[^"]*"//g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#="@id/#="@+id/#g' {} +
    python3 build/dedupe_attrs.py $T/aar-res/$n/values/values.xml 2>/dev/null || true
    resdirs+=(-S $T/aar-res/$n)
  fi
done

mkdir -p $T/generated-sources/r $T/assets
extra=$(printf '%s\n' "${packages[@]}" com.lornefen.kids.coloring.common | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I $FRAMEWORK --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=com.lornefen.kids.coloring
PROPS
