#!/usr/bin/env bash
# Run by the build at generate-sources (see pom.xml): puts each AAR's classes on the class path,
# makes the R classes with Debian's aapt from the app's and the AARs' resources, and packages
# the resources where Robolectric finds them.
#   usage: scripts/android-resources.sh TARGET_DIR
set -euo pipefail
target=${1:-target}
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
work=$target/aar-unpacked
aar_classes=$target/aar-classes
classes=$target/classes
gen=$target/generated-sources/r

mkdir -p "$work" "$aar_classes" "$gen"

# Unpack each AAR once: its classes (and bundled jars, with their Kotlin module files, so that
# Kotlin sees their top-level functions) into target/aar-classes, its res/ for aapt.
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && [ "$dir/.done" -nt "$0" ] && continue
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/*.version' 'META-INF/com.android.tools/*' -d "$aar_classes"
    done
    if [ -d "$dir/res" ]; then
        # Android 12 attributes are unknown to Android 10's framework-res.
        find "$dir/res" -maxdepth 1 -type d -name '*-v31*' -exec rm -rf {} +
        # aapt 1 refuses the short form of an id declaration.
        find "$dir/res" -path '*/values*/*.xml' -exec \
            sed -i -E 's#<id name="([^"]+)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
        # Material's time picker layouts need constraintlayout 2, whose attributes aapt refuses.
        rm -f "$dir"/res/layout*/material_timepicker_dialog.xml "$dir"/res/layout*/material_clock_period_toggle*.xml \
            "$dir"/res/layout*/material_timepicker.xml "$dir"/res/layout*/material_textinput_timepicker.xml
    fi
    touch "$dir/.done"
done

# Every build starts from the AARs' classes alone, so no class of an earlier build (a file since
# left out, a deleted test) stays on the class path.
rm -rf "$classes" "$target/test-classes"
mkdir -p "$classes" "$target/test-classes/com/android/tools"
cp -r "$aar_classes"/. "$classes"/

res_args=(-S "$root/src/main/res")
packages=app:com.google.android.libraries.mapsplatform.transportation.consumer
for dir in "$work"/*/; do
    [ -d "$dir/res" ] || continue
    [ -n "$(ls -A "$dir/res")" ] || continue
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done

rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    "${res_args[@]}" \
    -I "$framework" \
    -J "$gen" \
    --extra-packages "$packages" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.belronex.passengerapp
EOF
