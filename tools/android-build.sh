#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (their lists come from maven-dependency-plugin), puts their
# classes on the class paths, and links the app's resources with theirs through Debian's aapt:
# R.java for the app and every library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
T=target
mkdir -p $T/aars $T/classes $T/test-aar-classes $T/generated-sources/r
res=(-S src/main/res)
pkgs=()
unpack() { # $1 = list file, $2 = class folder
  local aar name dir
  for aar in $(tr ':' ' ' < "$1"); do
    name=$(basename "$aar" .aar)
    dir=$T/aars/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      # aapt 1 reads older resource syntax only.
      if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
          -e 's#"@id/#"@+id/#g' {} +
      fi
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
      done
    fi
    if [ "$2" = "$T/classes" ]; then
      [ -d "$dir/res" ] && res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack $T/aar-main.txt $T/classes
unpack $T/aar-test.txt $T/test-aar-classes
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
