#!/usr/bin/env bash
# Android steps Maven cannot do itself (see README): unpacks the AARs Maven copied into target/aar-files,
# rewrites their aapt2-only resource forms for aapt 1, packs the app's resources with aapt into
# target/resources.ap_, writes R classes (the app's from aapt, one per library from its R.txt) and
# Robolectric's test_config.properties.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r" "$T/r-txt"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/r-txt"
res_args=()
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$T/aar-files/main/$(basename "$aar")" ] && continue
    name=$(basename "$aar" .aar); dir=$T/aar/$scope/$name
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$scope" = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name=#<item type="id" name=#g' {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$dir/res")
    fi
  done
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -F "$T/resources.ap_" -J "$T/generated-sources/r" --output-text-symbols "$T/r-txt"
# One R class per library with resources, holding that library's names with the app's final ids.
for rtxt in "$T"/aar/main/*/R.txt; do
  [ -s "$rtxt" ] || continue
  dir=$(dirname "$rtxt")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.dortazo.pro.audionotes ] || continue
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); final[key] = $0; kind[key] = $1; next }
    { key = $2 " " $3; if (!(key in final) || seen[key]++) next; types[$2] = types[$2] key "\n" }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in types) {
        print "  public static final class " t " {"
        n = split(types[t], keys, "\n")
        for (i = 1; i <= n; i++) if (keys[i] != "") {
          split(keys[i], p, " "); v = final[keys[i]]
          if (v ~ /^\{/) print "    public static final int[] " p[2] " = " v ";"
          else print "    public static final int " p[2] " = " v ";"
        }
        print "  }"
      }
      print "}"
    }' "$T/r-txt/R.txt" "$rtxt" \
    > "$T/generated-sources/r/${pkg//.//}/R.java"
done
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dortazo.pro.audionotes
PROPS
