#!/usr/bin/env bash
# Run by Maven (generate-sources): builds the resources apk with Debian's aapt from src/main/res,
# src/main/assets and the res/ of each AndroidX AAR, puts each AAR's classes on the class path, keeps
# the committed R.java (failing if aapt gives one of its ids another value) and tells Robolectric
# where the manifest and the apk are.
set -euo pipefail
cd "$(dirname "$0")"
out=target
gen=$out/generated-sources/aapt
rm -rf $out/aar $gen
mkdir -p $out/aar $out/classes $out/test-classes/com/android/tools $gen

res=() packages=()
for aar in $(tr ':' ' ' < $out/aars.txt); do
    dir=$out/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $out/classes; fi
    if [ -d "$dir/res" ]; then
        # aapt1 rejects the <id name="x"/> shorthand
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt package -f -m --auto-add-overlay -0 pdf -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $gen \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $out/resources.ap_

# type.name value, for each int id of an R.java
ids() {
    awk '/class [a-z]+ *\{/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
         /static (final )?int [A-Za-z0-9_]+ *= *0x/ { s = $0; sub(/.*int /, "", s); sub(/;.*/, "", s); gsub(/ /, "", s)
                                                     split(s, a, "="); print type "." a[1], a[2] }' "$1" | sort
}
app=src/main/java/com/example/njoyako/R.java
join <(ids $gen/com/example/njoyako/R.java) <(ids $app) |
    awk '$2 != $3 { print "R.java keeps " $1 " = " $3 " but aapt gives " $2; bad = 1 } END { exit bad }'
rm $gen/com/example/njoyako/R.java

cat > $out/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.example.njoyako
EOF
