#!/usr/bin/env bash
# Unpacks every resolved AAR (classes.jar and libs/*.jar into target/classes), compiles the app's
# and the AARs' resources with aapt (R for every package, target/resources.ap_), and writes the
# Robolectric test config. Run by Maven (exec-maven-plugin, generate-sources) after aars.txt is written.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aars $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=() pkgs=() n=0
IFS=: read -ra list < $T/aars.txt || true
for aar in "${list[@]}"; do
  n=$((n+1)); d=$T/aars/$n
  unzip -qo "$aar" -d $d
  unzip -qo $d/classes.jar -d $T/classes || [ $? -eq 1 ]   # Agora's classes.jar is an empty zip
  for j in $d/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    res+=(-S $d/res)
    pkgs+=("$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)")
  fi
done
rm -rf $T/classes/META-INF/*.SF $T/classes/META-INF/*.RSA $T/classes/META-INF/*.DSA
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.weltanex.edu.college.stu
P
