#!/usr/bin/env bash
# Unpacks each AAR, links the app's and the libraries' resources with Debian's aapt into
# target/resources.ap_ (loaded by Robolectric) and writes the R classes into
# target/generated-sources/r. Also stages the Kotlin sources listed in build/kotlin-sources.txt.
set -euo pipefail
T=target
rm -rf "$T/aars" "$T/aar-res" "$T/generated-sources/r" "$T/kotlin-sources"
mkdir -p "$T/aars" "$T/aar-res" "$T/generated-sources/r" "$T/kotlin-sources"
res_args=() pkgs=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aars/$name"
  mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    out="$T/aar-res/$name"
    cp -r "$dir/res" "$out"
    # aapt v1 does not take some aapt2-only syntax; these rewrites keep the meaning.
    find "$out" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$out" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$out")
    pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"
while read -r kt; do
  [ -n "$kt" ] && [ "${kt:0:1}" != "#" ] && cp "$kt" "$T/kotlin-sources/"
done < build/kotlin-sources.txt
