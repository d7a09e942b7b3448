#!/usr/bin/env bash
# Unzips each AAR in $1/aars: its classes.jar and libs/*.jar into $1/classes, its res/ into
# $1/aar-res/<name>/res, and writes $1/aar-res/<name>/package for each AAR whose R.txt is not empty.
set -e
target=$1
rm -rf "$target/aar-res" "$target/aar-tmp"
mkdir -p "$target/classes" "$target/aar-res"
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    tmp="$target/aar-tmp/$name"
    mkdir -p "$tmp"
    unzip -q -o "$aar" -d "$tmp"
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -s "$tmp/R.txt" ]; then
        out="$target/aar-res/$name"
        mkdir -p "$out"
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$out/package"
        if [ -n "$(ls -A "$tmp/res" 2>/dev/null)" ]; then
            cp -r "$tmp/res" "$out/res"
            # aapt v1 wants <item type="id"> where AARs write <id>
            find "$out/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        fi
    fi
done
rm -rf "$target/aar-tmp"
