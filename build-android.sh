#!/bin/bash
# Unpacks the support AARs' classes into target/classes, links all resources with aapt into
# target/resources.ap_ (R classes for every package the code imports) and builds the C stand-ins
# under stubs/ into target/native.
set -e
cd "$(dirname "$0")"
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
T=target; rm -rf $T/aar; mkdir -p $T/aar $T/classes $T/generated-sources/r $T/native
S=""; PK="com.solroria.common:com.solroria.res:com.solroria.opus1:com.solroria.app:com.solroria.opus1.app"
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename $a .aar); mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*'
  if [ -d $d/res ]; then S="$S -S $d/res"; PK="$PK:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; fi
done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages $PK -F $T/resources.ap_
for c in $(find stubs -name '*.c' 2>/dev/null); do
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o $T/native/lib$(basename $c .c).so $c
done
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.solroria.grandpiano.free
P
