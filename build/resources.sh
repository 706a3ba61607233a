#!/usr/bin/env bash
# Run by Maven in generate-sources: unzips the AARs that copy-dependencies left in target/aar-files
# (their classes into target/classes, test AARs' into target/test-classes, by way of target/aar-classes;
# their resources under target/aar),
# then Debian's aapt v1 makes R.java and target/resources.ap_, and Robolectric is told where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/generated-sources/r"

unpack() { # aar, classes folder
  local aar=$1 out name
  name=$(basename "$aar" .aar)
  out="$T/aar/$name"
  [ -f "$out/.done" ] && return 0
  rm -rf "$out"; mkdir -p "$out"
  (cd "$out" && jar xf "$OLDPWD/$aar")
  for j in "$out/classes.jar" "$out"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j")
  done
  rm -rf "$2/META-INF"
  # aapt v1 rejects <id name=".."/> and format= on android: attrs inside declare-styleable.
  for v in "$out"/res/values*/*.xml; do
    [ -f "$v" ] || continue
    sed -i -E 's#<id name=#<item type="id" name=#g' "$v"
    sed -i -E 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' "$v"
  done
  touch "$out/.done"
}

mkdir -p "$T/aar-classes/main" "$T/aar-classes/test"
for a in $(find "$T/aar-files/main" -name '*.aar' | sort); do unpack "$a" "$T/aar-classes/main"; done
for a in $(find "$T/aar-files/test" -name '*.aar' 2>/dev/null | sort); do unpack "$a" "$T/aar-classes/test"; done
cp -r "$T/aar-classes/main/." "$T/classes/"
cp -r "$T/aar-classes/test/." "$T/test-classes/"

res=() pkgs=()
for a in $(find "$T/aar-files/main" -name '*.aar' | sort); do
  d="$T/aar/$(basename "$a" .aar)"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$p" in
    ""|androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate) ;;  # the first commit holds these R
    *) [ -d "$d/res" ] || [ -f "$d/R.txt" ] && pkgs+=("$p") ;;
  esac
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zenvirio.tv
EOF
