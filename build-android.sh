#!/usr/bin/env bash
# Called by Maven at generate-sources with the target folder. Puts the classes of the AARs that
# maven-dependency-plugin copied out on the class path (test-only AARs on the test class path),
# compiles the app's and the AARs' resources with Debian's aapt into R sources and a resource APK,
# and tells Robolectric where the manifest and that APK are.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
aars=$target/aars
gen=$target/generated-sources/r
pinned=$target/generated-res
mkdir -p "$aars/unpacked" "$gen" "$pinned/values" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$aars"/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/unpacked/$name
  rm -rf "$dir"
  # Native libraries and assets are not needed here; unzip's note when an AAR has none is dropped.
  unzip -qq -o "$aar" -x "jni/*" "assets/*" -d "$dir" 2>/dev/null
  out=$target/test-classes
  [ -f "$aars/main/$name.aar" ] && out=$target/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  [ "$out" = "$target/classes" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # These three R classes are committed sources; their ids are pinned below instead.
  case "$package" in
    ""|androidx.recyclerview|androidx.lifecycle.runtime|coil.base) ;;
    *) packages+=("$package") ;;
  esac
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know the <id name="x"/> shorthand.
    find "$dir/res" -path '*values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
done

# The committed R classes keep their numbers: each id and dimen in them becomes a public resource.
{
  echo '<resources>'
  for r in androidx/recyclerview androidx/lifecycle/runtime coil/base; do
    awk '/ class (id|dimen) /{t=$5} / class (attr|styleable) /{t=""}
         t && /= 0x/{gsub(/[=;]/, " "); printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, $1, $2}' \
      "$base/src/main/java/$r/R.java"
  done
  echo '</resources>'
} > "$pinned/values/public.xml"

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" -S "$pinned" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$target/resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.torlaria.player
EOF
