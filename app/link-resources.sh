#!/usr/bin/env bash
# Links src/main/res and the AARs' res/ (unpacked by deps/unpack-aars.sh) with Debian's aapt into
# R.java for the app and each library package, and into the resource apk that Robolectric loads;
# writes the test_config.properties that points Robolectric at the manifest and that apk.
set -e
root=$(cd "$1/.." && pwd)
target=$2
res=(-S "$root/src/main/res")
packages=()
for dir in "$root"/deps/target/aar-res/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(cat "$dir/package")")
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -J "$target/generated-sources/r" --custom-package com.fenberix.postressaludables \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.fenberix.postressaludables
PROPS
