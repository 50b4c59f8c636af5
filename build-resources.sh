#!/usr/bin/env bash
# Called by the Maven build (generate-sources). Unpacks the library closure that Maven copied to
# target/libs, packages the app's and the libraries' resources with aapt into target/resources.ap_
# (the resource APK that Robolectric loads) and compiles the libraries' R classes.
set -euo pipefail
t=target
app=src/main/java/com/jalvonex/sheitelmanometer/R.java

# Classes go straight into the output folders, which puts them on every classpath.
if [ ! -e $t/libs/unpacked ]; then
    rm -rf $t/aar && mkdir -p $t/aar/main $t/aar/test
    for scope in main test; do
        [ $scope = main ] && out=$t/classes || out=$t/test-classes
        mkdir -p $out
        for f in $t/libs/$scope/*; do
            case $f in
                *.aar)
                    d=$t/aar/$scope/$(basename "$f" .aar)
                    unzip -qo "$f" -d "$d"
                    for j in "$d"/classes.jar "$d"/libs/*.jar; do
                        [ -e "$j" ] && unzip -qo "$j" -d $out
                    done ;;
                *.jar) unzip -qo "$f" -d $out ;;
            esac
        done
    done
    touch $t/libs/unpacked
fi

# aapt (v1) reads neither AAPT2's <id name="x"/> shorthand nor android:lStar, an attribute newer
# than its framework: the first becomes a plain id item, the second a local attribute.
res=() packages=()
for d in $t/aar/main/*; do
    [ -d "$d/res" ] || continue
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
    res+=(-S "$d/res")
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done

rm -rf $t/generated-r
mkdir -p $t/generated-r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-r -F $t/resources.ap_

# The app's R.java is hand-written: check that aapt gave every resource the same id, then drop
# the generated copy.
generated=$t/generated-r/com/jalvonex/sheitelmanometer/R.java
grep -o '[A-Za-z_0-9]* = [0-9]*' $app | while read -r name _ value; do
    grep -q "int $name=$(printf '0x%08x' "$value");" $generated ||
        { echo "R.$name differs from the id that aapt gave it" >&2; exit 1; }
done
rm $generated
javac -nowarn -d $t/classes $(find $t/generated-r -name R.java)
