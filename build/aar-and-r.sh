#!/usr/bin/env bash
# Unzips the AAR dependencies (javac can't read an .aar) into the class folders and makes R
# with Debian's aapt from the app's resources and those of the AARs.
set -euo pipefail
target=$1
base=$(pwd)

unpack() { # $1 folder of copied AARs, $2 class folder, $3 where they are unzipped
    local jar
    mkdir -p "$2"
    for aar in $(find "$1" -name '*.aar' 2>/dev/null | sort); do
        local dir="$3/$(basename "$aar" .aar)"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2"
        done
    done
    return 0
}
unpack "$target/aar" "$target/classes" "$target/aar-x"
unpack "$target/aar-test" "$target/test-classes" "$target/aar-test-x"

args=(-S "$base/src/main/res")
packages=()
for dir in $(find "$target/aar-x" -mindepth 1 -maxdepth 1 -type d | sort); do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
