#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in $1/aars: their classes (classes.jar and libs/*.jar)
# into $1/classes, and their res/, AndroidManifest.xml and R.txt into $1/aar-res/<name>/ for aapt.
# aapt (v1) rejects a few constructs of newer libraries; they are rewritten on the copies here.
set -euo pipefail
target=$1
classes=$target/classes
out=$target/aar-res
rm -rf "$out" && mkdir -p "$out" "$classes"
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  name=${name%-[0-9]*}
  dir=$out/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$tmp/$name"
  for jar in "$tmp/$name/classes.jar" "$tmp/$name"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
  cp "$tmp/$name/AndroidManifest.xml" "$dir/"
  [ -f "$tmp/$name/R.txt" ] && cp "$tmp/$name/R.txt" "$dir/"
  if [ -d "$tmp/$name/res" ]; then
    rm -rf "$dir/res" && cp -r "$tmp/$name/res" "$dir/res"
    rm -rf "$dir"/res/*-v31 "$dir"/res/*-v31-*
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
      -e 's#<dimen ([^>]*)>([0-9.]+%)</dimen>#<item type="dimen" \1>\2</item>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
done
