#!/usr/bin/env bash
# Unpacks the Android libraries that Maven copied to target/android-libs (AARs and the apklib),
# puts their classes on the class paths, and compiles the manifest with the app's and the
# libraries' resources through aapt into target/resources.ap_, the file Robolectric reads.
# Usage: build/android-resources.sh <framework-res.apk>
set -euo pipefail
framework=$1
t=target
libs=$t/android-libs
unpacked=$libs/unpacked
gen=$t/generated-sources/aapt
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" $t/classes $t/test-classes $t/tmp

for lib in "$libs"/main/* "$libs"/test/*; do
    [ -f "$lib" ] || continue
    name=$(basename "${lib%.*}")
    dir=$unpacked/$name
    unzip -qo "$lib" -d "$dir"
    # The apklib's own old support-v4 jar would shadow 28.0.0.
    rm -f "$dir"/libs/android-support-v4.jar
    dest=$t/classes
    case "$lib" in "$libs"/test/*) dest=$t/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # Exit code 11: the jar holds nothing but META-INF.
        [ -f "$jar" ] && { unzip -qo "$jar" -d "$dest" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
done

# IcsLinearLayout's private hasDividerBeforeChildAt clashes with a hidden framework method.
sed -i 's/hasDividerBeforeChildAt/hasIcsDividerBeforeChildAt/g' \
    "$unpacked"/com.viewpagerindicator.library/src/com/viewpagerindicator/IcsLinearLayout.java

resources=(-S src/main/res)
packages=()
for dir in "$unpacked"/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    "${resources[@]}" --extra-packages "$extra" -J "$gen" -F $t/resources.ap_
# The committed R.java and Manifest.java are the app's own.
rm -f "$gen"/com/fentator/android/coupleshoroscope/{R,Manifest}.java

config=$t/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config"/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.fentator.android.coupleshoroscope
PROPS
