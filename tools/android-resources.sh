#!/usr/bin/env bash
# Run by the pom in generate-sources, with the project's folder as $1. Maven puts no AAR on a
# class path: this unpacks the classes of the AARs that target/aar/main holds into target/classes,
# and of those only in target/aar/test into target/test-classes. Debian's aapt then compiles the
# app's res/ with every AAR's res/ into R (one per package) and an .ap_ that Robolectric loads.
set -euo pipefail
cd "$1"
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
packages=()
for kind in main test; do
  dest=$t/classes
  [ $kind = test ] && dest=$t/test-classes
  for aar in $t/aar/$kind/*.aar; do
    name=$(basename "$aar" .aar)
    [ $kind = test ] && [ -e $t/aar/main/$name.aar ] && continue
    x=$t/aar-x/$name
    unzip -qo "$aar" -d $x
    for jar in $x/classes.jar $x/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $dest -x 'META-INF/*'
    done
    if [ $kind = main ]; then
      [ -d $x/res ] && res+=(-S $x/res)
      [ -s $x/R.txt ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml | head -n 1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.briletia.board
END
