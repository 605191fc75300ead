#!/bin/bash
# Links src/main/java into target/java, less the paths the pom leaves out of the build;
# unpacks the .aar dependencies listed by maven-dependency-plugin:build-classpath,
# puts their classes where kotlinc/javac/surefire see them, and runs Debian's aapt (v1)
# over app + aar resources to produce R.java files and target/resources.ap_ for Robolectric.
# Usage: build.sh <basedir> <app-package> "<excluded paths>"   (run by exec-maven-plugin in generate-sources)
set -euo pipefail
B=$1; PKG=$2; EXCLUDED=${3:-}
T=$B/target

rm -rf "$T/java"; mkdir -p "$T/java"
(cd "$B/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \)) | sed 's#^\./##' | while read -r f; do
  for e in $EXCLUDED; do case "$f" in "$e"|"$e"/*) continue 2;; esac; done
  mkdir -p "$T/java/$(dirname "$f")"; ln -s "$B/src/main/java/$f" "$T/java/$f"
done
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
X=$T/aar/x; RES=$T/aar/res; GEN=$T/generated-sources/r
rm -rf "$X" "$RES" "$GEN"; mkdir -p "$X" "$RES" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# $T/aar/main.cp: runtime-scope aars (Maven resolution order); $T/aar/test.cp: all aars incl. test scope
IFS=: read -r -a MAIN < "$T/aar/main.cp" || true
IFS=: read -r -a ALL < "$T/aar/test.cp" || true
S=(); PKGS=()
for aar in "${ALL[@]}"; do
  [ -n "$aar" ] || continue
  n=$(basename "$aar" .aar); d=$X/$n
  unzip -q -o "$aar" -d "$d"
  dest=$T/test-classes
  for m in "${MAIN[@]}"; do [ "$m" = "$aar" ] && dest=$T/classes && break; done
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  [ "$dest" = "$T/classes" ] || continue
  # an aar whose R.txt is non-empty has code that reads <its package>.R
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/res" ]; then
    # aar res is compiled for aapt2; make it palatable to Debian's aapt v1 (Android 10)
    cp -r "$d/res" "$RES/$n"
    find "$RES/$n" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$RES/$n" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    # aapt2-only <macro> (material >= 1.8): inline each @macro/NAME, drop the definitions
    sed -n -E 's#^\s*<macro name="([^"]+)">([^<]*)</macro>\s*$#s|@macro/\1([<"])|\2\\1|g#p' \
      "$RES/$n"/values*/*.xml > "$T/aar/macros.sed"
    if [ -s "$T/aar/macros.sed" ]; then
      find "$RES/$n" -name '*.xml' -exec sed -i -E -f "$T/aar/macros.sed" -e '/^\s*<macro /d' {} +
    fi
    # -v30+ qualifiers reference framework resources newer than Debian's framework-res (API 29)
    find "$RES/$n" -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
    S+=(-S "$RES/$n")
  fi
done

PKGS+=(com.rainy.base)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" --extra-packages "$EXTRA"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "build.sh: ${#ALL[@]} aars, R for $PKG + ${#PKGS[@]} library packages, $T/resources.ap_"
