#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in target/aars,
# puts their classes on the class paths and packages src/main/res with their res/ through aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar aar-test-classes generated-sources/r resources.ap_
mkdir -p aar aar-test-classes classes generated-sources/r

res=() packages=""
for kind in main test; do
    for file in aars/$kind/*.aar; do
        dir=aar/$(basename "$file" .aar)
        unzip -q -o "$file" -d "$dir"
        if [ $kind = main ]; then classes=classes; else classes=aar-test-classes; fi
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $classes -x 'META-INF/*'
        if [ $kind = main ] && [ -d "$dir/res" ]; then
            # aapt v1 rejects <id name="x"/>.
            find "$dir/res" -name '*.xml' -path '*values*' \
                -exec sed -i 's/<id name="\([^"]*\)"[^/]*\/>/<item type="id" name="\1"\/>/g' {} +
            res+=(-S "$dir/res")
            packages+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1):
        fi
    done
done

aapt package -f -m --auto-add-overlay \
    -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res "${res[@]}" \
    --extra-packages "$packages" \
    -J generated-sources/r -F resources.ap_
# The app's own R is the fixed src/main/java/com/telvetro/maxprotractor/R.java.
rm -r generated-sources/r/com/telvetro
