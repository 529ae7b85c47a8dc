#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar; puts their classes.jar (and libs/*.jar)
# contents into target/classes; links src/main/res together with the AARs' res/ using aapt1,
# plus src/main/assets, writing R.java for the app and every library package plus the resources apk for Robolectric.
# The manifest's package is the application id (WeChat answers at <id>.wxapi.*); the app's R stays com.share.xiangshare.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] ||
  { echo "needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res) pkgs=()
for a in target/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"
  unzip -qo "$a" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? = 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d target/classes; fi; done
  if [ -d "$d"/res ]; then
    # aapt1 lacks aapt2's <id name=".."/>, a format on an android: attr in a styleable, and forward @id/ refs
    find "$d"/res -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d"/res -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$d"/res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)")
  fi
done
# same-length jetify of old support-library refs (jiecaovideoplayer 5.5.4 uses android.support.v7.app/.view)
grep -rlZ 'android/support/v7/\(app\|view\)/' target/classes | xargs -0r sed -i 's#android/support/v7/\(app\|view\)/#androidx/appcompat/\1/#g'
extra=$(printf '%s\n' "${pkgs[@]}" | sed '/^$/d' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -A src/main/assets "${res[@]}" \
  --custom-package com.share.xiangshare --extra-packages "$extra" -J target/generated-sources/r -F target/resources.ap_
