#!/bin/bash
# Generates R.java and the resource APK for the app module with Debian's aapt (v1), and writes the
# Robolectric build-system config (com/android/tools/test_config.properties).
#
#   aapt.sh <module dir> <unpacked AARs dir (has aapt-libs.txt)> <target dir> <custom package>
set -euo pipefail
MODULE=$(cd "$1" && pwd); LIBS=$(cd "$2" && pwd); TARGET=$3; PKG=$4
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$TARGET"; TARGET=$(cd "$TARGET" && pwd)

res_args=(-S "$MODULE/src/main/res")          # the app's own res comes first: it wins over libraries
packages=()
while read -r pkg res; do
  [ -z "$pkg" ] && continue
  [ "$pkg" = "$PKG" ] && continue
  packages+=("$pkg")
  [ "$res" != "-" ] && res_args+=(-S "$res")
done < "$LIBS/aapt-libs.txt"
extra=$(IFS=:; echo "${packages[*]}")

GEN="$TARGET/generated-sources"
rm -rf "$GEN/r-app" "$GEN/r-libs"; mkdir -p "$GEN/r-app" "$GEN/r-libs"
asset_args=(); [ -d "$MODULE/src/main/assets" ] && asset_args=(-A "$MODULE/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay \
  -M "$MODULE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  --min-sdk-version 21 --target-sdk-version 29 \
  -J "$GEN/r-libs" \
  -F "$TARGET/resources.ap_"
set +x

# the app's own R goes to a source root of its own (Kotlin compiles against it; the library R
# classes, one per --extra-packages entry, are left to javac only)
app_r="${PKG//.//}/R.java"
mkdir -p "$GEN/r-app/$(dirname "$app_r")"
mv "$GEN/r-libs/$app_r" "$GEN/r-app/$app_r"

cfg="$TARGET/generated-test-resources/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$MODULE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
PROPS
echo "[aapt.sh] R classes for ${#packages[@]} library packages + $PKG; resource APK $TARGET/resources.ap_"
