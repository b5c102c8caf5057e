#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies has put
# the AARs in target/aar/main (app) and target/aar/test (test-only, e.g. androidx.test:monitor).
# Unpacks them, puts their classes.jar contents on the class path, runs aapt (R.java + resource apk)
# and writes Robolectric's test_config.properties.  Needs Debian packages: unzip aapt android-framework-res.
set -euo pipefail
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
T=${1:-$PWD/target}; X=$T/aarx; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
S=() PKGS=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    d=$X/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    unzip -q -o "$d/classes.jar" -d "$out"
    [ $scope = main ] || continue
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && S+=(-S "$d/res")
    [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  done
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
python3 build/public.py .
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
# app res first: with aapt 1 the first -S wins; res/values/public.xml pins the app's fixed ids
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${ASSETS[@]}" -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" -F "$T/res.ap_" --extra-packages "$EXTRA"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/res.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.melsalor.weather
P
