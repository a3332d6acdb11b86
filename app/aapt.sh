#!/usr/bin/env bash
# Links the app's res/ and assets/ with the libraries' res/ against Debian's framework-res.apk: R for the app and
# each library package, a resource APK, and the test_config.properties through which Robolectric reads them.
set -eu
top=$1 aars=$2 target=$3
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/aapt"
rm -rf "$gen" && mkdir -p "$gen" "$target/test-classes/com/android/tools" "$top/src/main/assets"
res=(-S "$top/src/main/res")
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -f "$dir/AndroidManifest.xml" ] && packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^$' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$top/src/main/assets" -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.cyroro.wdqcz
PROPS
