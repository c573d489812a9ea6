#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied into <build folder>/aar: their classes go into
# <build folder>/classes (javac and surefire read that folder), their resources go with
# src/main/res through Debian's aapt, which writes R (app and libraries) and resources.ap_.
# The build folder is $RES_OUT (Maven passes its own), else target.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${RES_OUT:-target}
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
res_args=() packages=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither <id name=".."/> nor android:lStar (API 31): rewrite the copies. The
    # local attr android_lStar keeps the field R.styleable.ColorStateListItem_android_lStar that
    # androidx.core reads (it is never set, so the default lightness applies).
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
# R for the app and each library: the committed R.java is the same class, kept out of the build.
javac -nowarn -source 8 -target 8 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java) 2>&1 | grep -v '^warning' || true
