#!/usr/bin/env bash
# Build step run by Maven before compiling: unpacks the AARs' classes.jar into the class output,
# runs aapt on the manifest and src/main/res (R.java and a resources apk), and writes the config
# that Robolectric reads from the test class path.
set -euo pipefail
out=$1; aapt=$2; framework=$3
base=$(cd "$(dirname "$0")/.." && pwd)
main=$base/src/main
mkdir -p "$out/empty" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar-res"
res_args=(-S "$main/res"); packages=()
for aar in "$out"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir=$out/aar-res/$name
  [ -d "$dir" ] || (mkdir -p "$dir" && cd "$dir" && unzip -qo "$aar")
  dest=$out/classes; case $name in *monitor-*|*espresso-*) dest=$out/test-classes;; esac
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dest/.unpacked-$name" ]; then
    (cd "$dest" && unzip -qo "$dir/classes.jar" -x "META-INF/*" 2>/dev/null || true)
    touch "$dest/.unpacked-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    res_args+=(-S "$dir/res"); packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]:-}")
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" $([ -d "$main/assets" ] && echo -A "$main/assets") \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" ${extra:+--extra-packages "$extra"}
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$main/assets
android_custom_package=com.obdato.mumsay
PROPS
