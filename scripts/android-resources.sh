#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, adds their classes to target/classes, and has aapt make R
# (for the app, each library and com.elrania.dedicatedpress) and target/app.ap_.
set -euo pipefail
target=$1 rdir=$2
rm -rf "$target/aar" "$rdir"
mkdir -p "$target/aar" "$target/classes" "$rdir"
res=() packages=com.elrania.dedicatedpress
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know aapt2's <id name="x"/>.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
rm -rf "$target/classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" --extra-packages "$packages" -J "$rdir" -F "$target/app.ap_"
