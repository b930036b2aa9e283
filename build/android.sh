#!/usr/bin/env bash
# The Android build steps Maven lacks; run by maven-antrun-plugin in generate-sources, after
# dependency:build-classpath listed every AAR (all scopes) in target/aars.txt.
# Arg 1: a class path holding jetifier-processor.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target A=$PWD/target/aars FW=/usr/share/android-framework-res/framework-res.apk
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

# 1. AARs unpacked, their classes jetified into target/classes; ARouter's compiler jetified for kapt.
rm -rf "$A" "$T/jetified"
java -cp "$1" build/PrepareAars.java "$T/aars.txt" "$T" \
  "$T/processors/arouter-compiler.jar" "$T/jetified-processors/arouter-compiler.jar"

# 2. Resources: app res over every AAR's res; R.java for the app and for each AAR package; resources.ap_.
#    AAR res is made for aapt2. For aapt1: <item type="id"> for <id>, no format on android: attrs,
#    and each AAR's ids declared up front (its layouts use @id/x before @+id/x).
find "$A"/*/res -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' {} +
res=() extra=() assets=()
for d in "$A"/*; do
  [ -s "$d/R.txt" ] && extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res") && mkdir -p "$d/res/values"
  { echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt"; echo '</resources>'; } > "$d/res/values/aar-ids.xml"
done
# The app's own module packages read their R too; packages whose R.java is committed are not generated again.
extra+=(com.zaltabex.module_host com.zaltabex.module_home com.moudle.lib_model_adapter com.moudle.custom
  com.zenvatro.module_play_video com.zaltabex.libbasecoreui)
committed=" androidx.cardview androidx.lifecycle.ktx androidx.lifecycle.viewmodel.ktx com.zaltabex.lib_paysdk com.quatevik.cadviewer "
for i in "${!extra[@]}"; do [[ "$committed" == *" ${extra[$i]} "* ]] && unset 'extra[i]'; done
mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res[@]}" -A src/main/assets "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -J "$T/generated-sources/aapt" -F "$T/resources.ap_"

# 3. What Robolectric reads in place of AGP's unit-test support.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
