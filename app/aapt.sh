#!/usr/bin/env bash
# Runs Debian's aapt (v1) over the app's res/, the stand-ins' res/ and the AARs' res/ (unpacked by
# the libs module): it writes the resource package and the libraries' R classes. The app's own R
# stays the committed one, whose ids res/values/public.xml keeps. Also writes the source copy kapt
# reads (without the committed processor outputs) and Robolectric's test_config.properties.
set -euo pipefail
app=$(cd "$1" && pwd)
root=$(dirname "$app")
target=$app/target
aars=$root/libs/target/aar-res
gen=$target/generated-sources/aapt
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$gen" "$target/kapt-src" && mkdir -p "$gen"
cp -r "$root/src/main/java" "$target/kapt-src"
find "$target/kapt-src" \( -name '*Factory.java' -o -name '*_HiltModules*.java' \
  -o -name '*_GeneratedInjector.java' \) -delete

args=(-S "$root/src/main/res" -S "$root/stubs/res")
packages=(rate.my.app)
# Dependents first, in the order libs/pom.xml lists them: the first -S wins.
for name in $(grep -oP '(?<=<artifactId>)[^<]+' "$root/libs/pom.xml"); do
  dir=$aars/$name
  [ -d "$dir" ] || continue
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -oP '(?<=package=")[^"]+' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
rm "$gen/welvolix/gridmakeroffline/R.java"

# androidx.core's android:lStar (API 31) is unknown to this framework-res, so unpack-aars.sh drops
# it; ColorStateListItem gets it back here, or its readers fail with NoSuchFieldError.
python3 - "$gen" <<'PY'
import pathlib, re, sys
for path in pathlib.Path(sys.argv[1]).rglob('R.java'):
    text = path.read_text()
    m = re.search(r'public static (?:final )?int\[\] ColorStateListItem = \{([^}]*)\};', text)
    if not m or 'ColorStateListItem_android_lStar' in text:
        continue
    ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
    pos = sum(1 for x in ids if int(x, 16) < 0x01010647)
    ids.insert(pos, '0x01010647')
    text = text.replace(m.group(0), m.group(0)[:m.group(0).index('{')] + '{ ' + ', '.join(ids) + ' };')
    def shift(f):
        n = int(f.group(2))
        return f'{f.group(1)}{n + 1 if n >= pos else n};'
    text = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+);', shift, text)
    text = text.replace('public static int ColorStateListItem_alpha',
        f'public static int ColorStateListItem_android_lStar={pos};\n        public static int ColorStateListItem_alpha', 1)
    path.write_text(text)
PY

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=welvolix.gridmakeroffline
PROPS
