#!/usr/bin/env bash
# Unpacks the AAR dependencies Maven copied (see pom.xml) and links the resources with aapt.
#   main: target/aars -> target/classes, then aapt over src/main/res and every AAR's res/
#   test: target/test-aars -> target/test-classes
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 aar dir, $2 classes dir
  mkdir -p "$2" "$T/aar"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar/$(basename "$aar" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    # material ships a package-private UtcDates; the app's own class of that name must win
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' 'com/google/android/material/datepicker/UtcDates*' >/dev/null || true
    done
    # aapt v1 rejects framework attributes re-declared with a format inside a declare-styleable
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's/(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"/\1/g; s/(<attr[^>]*)format="[^"]*"([^>]*name="android:)/\1\2/g' {} +
    fi
  done
}

if [ "${1:-main}" = test ]; then
  unpack "$T/test-aars" "$T/test-classes"
  exit 0
fi

unpack "$T/aars" "$T/classes"
res=(-S src/main/res)
pkgs=butterknife
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res[@]}" -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"
