#!/usr/bin/env bash
# Unpacks each AAR in $1/aars: its classes.jar (with its Kotlin module file) into $1/classes, its res/ and manifest into $1/aar/<name>/ for aapt.
# What aapt 1 can't read is rewritten here: the shorter <id name="x"/> of newer AARs, a format given to a framework attribute, and a layout's @id/x that comes before its @+id/x.
set -eu
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ -e "$dir/.unpacked" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || true
  # Kotlin finds top-level functions (lifecycleScope, viewModelScope) through the module files
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
  # an AAR built on the support library gets its AndroidX names, as Android's jetifier would give them
  [ -f "$dir/classes.jar" ] && unzip -Z1 "$dir/classes.jar" | grep '\.class$' | sed "s#^#$target/classes/#" | xargs -r python3 "$(dirname "$0")/jetify.py"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.unpacked"
done
